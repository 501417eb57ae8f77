/*
 * Deletes the detail screen's contact and mirrors each stage in uiState. isDeleting is set and old
 * messages cleared first. Success closes the confirmation and sets contactDeleted. Any thrown
 * error resets isDeleting and shows its message or fixed text.
 */
package app.contacts

import kotlinx.coroutines.flow.update

class DeleteContactAction(
    val owner: ContactDetailViewModel,
) {
    suspend fun run() {
        this.owner.uiState.update { state ->
            state.copy(
                isDeleting = true,
                actionMessage = null,
                errorMessage = null,
            )
        }
        try {
            this.owner.contactRepository.deleteContact(this.owner.contactId)
            // Runs only after deleteContact returns without throwing.
            this.owner.communitySyncCoordinator.clearMessage(true)
            this.owner.uiState.update { state ->
                state.copy(
                    showDeleteConfirmation = false,
                    contactDeleted = true,
                    isDeleting = false,
                )
            }
        } catch (error: Throwable) {
            this.owner.uiState.update { state ->
                state.copy(
                    isDeleting = false,
                    errorMessage = error.message ?: "Could not delete contact.",
                )
            }
        }
    }
}
