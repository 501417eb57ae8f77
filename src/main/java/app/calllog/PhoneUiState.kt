/*
 * Whole phone screen snapshot; the view model emits a new copy per input change.
 */
package app.calllog

import app.contacts.model.ContactEntry

data class PhoneUiState(
    val filter: CallFilter,
    val groupedHistory: List<GroupedCallHistoryRow>,
    val showDialPad: Boolean,
    val dialedNumber: String,
    val dialMatches: List<ContactEntry>,
)
