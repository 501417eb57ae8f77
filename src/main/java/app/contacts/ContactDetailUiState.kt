/*
 * Holds the immutable state of the contact detail screen: the loaded contact, its blocked and spam
 * numbers, the edit fields, the call log and the progress flags. All changes are made by copying
 * this state inside the view model's state flow.
 */
package app.contacts

import app.blocking.CallHistoryRecord
import app.blocking.ContactDetail

data class ContactDetailUiState(
    val isLoading: Boolean,
    val contact: ContactDetail? = null,
    val isFavorite: Boolean = false,
    val blockedPhoneNumbers: Set<String> = emptySet(),
    val spamPhoneNumbers: Set<String> = emptySet(),
    val isBlocking: Boolean = false,
    val isEditing: Boolean = false,
    val isSaving: Boolean = false,
    val isDeleting: Boolean = false,
    val contactDeleted: Boolean = false,
    val editDisplayName: String = "",
    val editPhoneNumbers: List<String> = emptyList(),
    val editEmails: List<String> = emptyList(),
    val callLog: List<CallHistoryRecord> = emptyList(),
    val isClearingCallLog: Boolean = false,
    val isBusy: Boolean = false,
    val actionMessage: String? = null,
    val errorMessage: String? = null,
    val showDeleteConfirmation: Boolean = false,
)
