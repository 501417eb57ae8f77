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

/**
 * Holds the contact detail screen state; the helper functions in this package read and write
 * uiState directly.
 */
class ContactDetailViewModel(
    savedStateHandle: SavedStateHandle,
    internal val contactRepository: ContactsRepository,
    internal val communityRepository: ContactBlockRepository,
    internal val callHistoryRepository: CallLogDataSource,
    internal val communitySyncCoordinator: CommunitySyncCoordinator,
) : ViewModel() {
    /**
     * Throws if the navigation arguments carry no contactId, so the screen cannot start without
     * one.
     */
    internal val contactId: Long = checkNotNull(savedStateHandle["contactId"])

    internal val uiState = MutableStateFlow(
        ContactDetailUiState(isLoading = true),
    )

    val readOnlyState = uiState.asStateFlow()

    /**
     * Each loader runs in its own coroutine, so a long-running collector never blocks the others
     * from starting.
     */
    init {
        viewModelScope.launch { FilterCommunityMatches(this@ContactDetailViewModel) }
        viewModelScope.launch { CallLogCollector(this@ContactDetailViewModel) }
        viewModelScope.launch { BlockedNumbersCollector(this@ContactDetailViewModel) }
        viewModelScope.launch { PreferenceCollector(this@ContactDetailViewModel) }
        viewModelScope.launch { SyncStatusCollector(this@ContactDetailViewModel) }
    }

    /**
     * Leaves the edit fields as they are; only the editing flag and error text are reset.
     */
    fun cancelEditing() {
        uiState.update { it.copy(isEditing = false, errorMessage = null) }
    }
}
