package app.contacts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class SyncStatusCollector(
    val owner: ContactDetailViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        // Same pairing of detail state and blocked numbers as the preference collector, but
        // collected with a different tag.
        this.owner.uiState
            .combine(
                this.owner.blockedNumbersRepository.observeBlockedNumbers(),
            ) { state, blockedNumbers ->
                state to blockedNumbers
            }
            .collect(DetailStateCollector(this.owner, 3))
    }
}
