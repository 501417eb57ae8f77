/*
 * Writes the edit fields from the given state snapshot to the contact, with isSaving set while it
 * runs. getOrThrow turns a failed Result into an exception, so both a thrown error and a failed
 * result reach onFailure and set errorMessage.
 */
package app.contacts

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

internal suspend fun SaveContact(viewModel: ContactDetailViewModel, contact: ContactDetailUiState) {
    viewModel.uiState.update { it.copy(isSaving = true, actionMessage = null, errorMessage = null) }
    runCatching {
        viewModel.contactRepository.updateContact(
            viewModel.contactId,
            contact.editDisplayName,
            contact.editPhoneNumbers,
            contact.editEmails,
        ).getOrThrow()
    }.onSuccess {
        // The reload runs in a separate coroutine so that isSaving clears without waiting for it.
        viewModel.viewModelScope.launch { FilterCommunityMatches(viewModel) }
        viewModel.communitySyncCoordinator.requestSync(true)
        viewModel.uiState.update { it.copy(isSaving = false, isEditing = false, actionMessage = "Contact saved.") }
    }.onFailure { throwable ->
        viewModel.uiState.update { it.copy(isSaving = false, errorMessage = throwable.message ?: "Could not save contact.") }
    }
}
