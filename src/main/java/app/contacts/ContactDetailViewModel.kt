/*
 * Drives the contact detail screen through one MutableStateFlow of ContactDetailUiState, which the
 * package's helper functions read and update. Loading and watching jobs start as coroutines in
 * init. User actions either update the state directly or take a snapshot of it and launch a helper
 * such as SaveContact or SetNumbersFavorite in viewModelScope. The UI reads only readOnlyState.
 */
package app.contacts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blocking.CallLogDataSource
import app.blocking.ContactBlockRepository
import app.blocking.ContactsRepository
import app.community.CommunitySyncCoordinator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ContactDetailViewModel(
    savedStateHandle: SavedStateHandle,
    internal val contactRepository: ContactsRepository,
    internal val communityRepository: ContactBlockRepository,
    internal val callHistoryRepository: CallLogDataSource,
    internal val communitySyncCoordinator: CommunitySyncCoordinator,
) : ViewModel() {
    /**
     * Reads the required contactId argument; checkNotNull throws IllegalStateException when it is
     * absent, so construction fails.
     */
    internal val contactId: Long = checkNotNull(savedStateHandle["contactId"])

    /**
     * This is an internal field so that the helper functions in this package can update it. It
     * starts in the loading state until FilterCommunityMatches fills in the contact.
     */
    @JvmField internal val uiState = MutableStateFlow(
        ContactDetailUiState(isLoading = true),
    )

    val readOnlyState = uiState.asStateFlow()

    /**
     * Each job runs in its own coroutine, so they proceed concurrently and are cancelled with
     * viewModelScope.
     */
    init {
        viewModelScope.launch { FilterCommunityMatches(this@ContactDetailViewModel) }
        viewModelScope.launch { CallLogCollector(this@ContactDetailViewModel) }
        viewModelScope.launch { BlockedNumbersCollector(this@ContactDetailViewModel) }
        viewModelScope.launch { PreferenceCollector(this@ContactDetailViewModel).run(this) }
        viewModelScope.launch { SpamNumbersCollector(this@ContactDetailViewModel).run(this) }
    }

    fun clearMessage() {
        uiState.update { it.copy(actionMessage = null, errorMessage = null) }
    }

    /** Stars the contact (or takes the star off) and keeps the app's favourite numbers in step. */
    fun toggleFavorite() {
        val state = uiState.value
        // The favourite flag flips from the value in this snapshot. With no contact or no numbers
        // nothing is launched, since starring needs a first number.
        val phoneNumbers = state.contact?.phoneNumbers.orEmpty()
        if (phoneNumbers.isNotEmpty()) {
            viewModelScope.launch { SetNumbersFavorite(this@ContactDetailViewModel, !state.isFavorite, phoneNumbers) }
        }
    }

    /** Fills the edit fields from the contact; empty number and e-mail lists get one blank row each. */
    fun startEditing() {
        // Does nothing until a contact has loaded.
        val contact = uiState.value.contact ?: return
        uiState.update {
            it.copy(
                isEditing = true,
                editDisplayName = contact.displayName,
                editPhoneNumbers = contact.phoneNumbers.ifEmpty { listOf("") },
                editEmails = contact.emails.ifEmpty { listOf("") },
                errorMessage = null,
            )
        }
    }

    fun onEditDisplayNameChange(name: String) {
        uiState.update { it.copy(editDisplayName = name) }
    }

    fun addPhoneField() {
        // Appends a blank row; SectionItemSetter later writes into it by index.
        uiState.update { it.copy(editPhoneNumbers = it.editPhoneNumbers + "") }
    }

    fun addEmailField() {
        uiState.update { it.copy(editEmails = it.editEmails + "") }
    }

    /** Saves the edit fields as they are now. */
    fun saveContact() {
        // The state is captured here, so edits made after this call are not saved by this run.
        val state = uiState.value
        viewModelScope.launch { SaveContact(this@ContactDetailViewModel, state) }
    }

    /** Deletes the calls of the contact's numbers from the call log. */
    fun clearContactCallLog() {
        val phoneNumbers = uiState.value.contact?.phoneNumbers.orEmpty()
        if (phoneNumbers.isNotEmpty()) {
            viewModelScope.launch { ClearCallLogAction(this@ContactDetailViewModel, phoneNumbers).run() }
        }
    }

    /**
     * The edit fields are left as they are; startEditing overwrites them next time.
     */
    fun cancelEditing() {
        uiState.update { it.copy(isEditing = false, errorMessage = null) }
    }
}
