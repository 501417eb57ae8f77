package app.calllog

import android.provider.CallLog
import app.callblock.CallHistoryRowUiState
import app.contacts.model.ContactEntry
import app.contacts.text.matchesNumber
import app.contacts.text.normalizeNumber

/**
 * The history rows the filter keeps (Missed: call type 3), one group per number in national form:
 * each group shows its newest call and its number of calls, the newest group first.
 */
fun groupCallHistory(rows: List<CallHistoryRowUiState>, filter: CallFilter): List<GroupedCallHistoryRow> {
    val kept = when (filter) {
        CallFilter.All -> rows
        CallFilter.Missed -> rows.filter { it.entry.type == CallLog.Calls.MISSED_TYPE }
    }
    return kept.groupBy { normalizeNumber(it.entry.number) }.values
        .map { group -> GroupedCallHistoryRow(group.sortedWith(HistorySortComparator(2)).first(), group.size) }
        .sortedWith(HistorySortComparator(1))
}

/**
 * The contacts whose number holds the dialed digits, or whose number or name contains the query,
 * by name; at most 20, none for a blank query.
 */
fun matchContacts(contacts: List<ContactEntry>, query: String): List<ContactEntry> {
    if (query.isBlank()) return emptyList()
    return contacts.filter {
        matchesNumber(query, it.phoneNumber) || it.phoneNumber.contains(query, ignoreCase = true) ||
            it.name.contains(query, ignoreCase = true)
    }.sortedWith(HistorySortComparator(0)).take(20)
}
