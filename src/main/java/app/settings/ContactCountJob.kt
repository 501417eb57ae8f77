package app.settings

import kotlinx.coroutines.CoroutineScope

class ContactCountJob(
    val viewModel: SettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the size is kept; an empty result sets the count to zero. One contact with several
        // numbers has several rows of the contacts table, all with its id. The phone's contacts are
        // read into the table first, so each count is the phone's at that moment.
        viewModel.contactRepository.importContacts()
        // distinctBy keeps the first row for each contactId, so a contact with three numbers
        // counts once.
        val contacts = viewModel.contactRepository.contactDao.getAll().distinctBy { it.contactId }
        val state = viewModel.uiState
        state.value = state.value.copy(contactCount = contacts.size)
    }
}
