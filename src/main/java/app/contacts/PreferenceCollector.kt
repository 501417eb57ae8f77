package app.contacts

import app.contacts.text.numbersEquivalent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

class PreferenceCollector(
    val owner: ContactDetailViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        // Pairs each detail state with the app's favourite numbers, so a change to either gives
        // the favourite flag again: set when one of the contact's numbers is a favourite.
        this.owner.uiState
            .combine(
                this.owner.contactRepository.appPreferences.favoriteNumbers,
            ) { state, favorites -> state.contact?.phoneNumbers.orEmpty().any { number -> favorites.any { numbersEquivalent(it, number) } } }
            .collect { favorite -> this.owner.uiState.update { it.copy(isFavorite = favorite) } }
    }
}
