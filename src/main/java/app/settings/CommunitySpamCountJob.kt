package app.settings

import kotlinx.coroutines.CoroutineScope

class CommunitySpamCountJob(
    val viewModel: SettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the size is kept; an empty result sets the count to zero.
        val contacts = viewModel.contactRepository.refreshContacts()
        val state = viewModel.uiState
        state.value = state.value.copy(contactCount = contacts.size)
    }
}
