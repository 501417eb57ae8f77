package app.contacts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class SpamNumbersCollector(
    val owner: ContactDetailViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        // Same pairing of detail state and block-list rows as BlockedNumbersCollector, but giving
        // the contact's numbers reported as spam.
        this.owner.uiState
            .combine(
                this.owner.communityRepository.observeBlockedEntries(),
            ) { state, blockedNumbers ->
                state.numbersTagged(blockedNumbers, "spam")
            }
            .collect { spam -> this.owner.uiState.update { it.copy(spamPhoneNumbers = spam) } }
    }
}
