package app.contacts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class PreferenceCollector(
    val owner: ContactDetailViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        // Pairs each detail state with the current blocked numbers, so a change to either emits a
        // new pair.
        this.owner.uiState
            .combine(
                this.owner.blockedNumbersRepository.observeBlockedNumbers(),
            ) { state, blockedNumbers -> state to blockedNumbers }
            .collect(DetailStateCollector(this.owner, 2))
    }
}
