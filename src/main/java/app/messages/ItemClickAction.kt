package app.messages

import app.blocking.SmsConversation
import app.calllog.GroupedCallHistoryRow

/** Click of a list item: kind 0 passes a conversation's thread id, kind 1 a call group's number. */
class ItemClickAction(val onClick: (Any?) -> Unit, val item: Any?, val kind: Int) : () -> Unit {
    /**
     * Every kind but 0 is taken as a call group. An item of the other type throws
     * ClassCastException.
     */
    override fun invoke() = when (kind) {
        0 -> onClick((item as SmsConversation).threadId)
        else -> onClick((item as GroupedCallHistoryRow).row.entry.number)
    }
}
