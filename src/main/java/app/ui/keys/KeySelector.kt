package app.ui.keys

import app.blocking.SmsConversation
import app.blocking.SmsMessage
import app.contacts.model.ContactEntry

/**
 * Key of a lazy list item: kind 6 a message of a conversation (its id); kind 24 a conversation (its
 * thread id); kinds 16 and 25 a contact row (contact id and number, since one contact has a row per
 * number).
 */
class KeySelector(val kind: Int) : (Any?) -> Any {
    /**
     * The item must match the kind: a message for 6, a conversation for 24. Anything else throws
     * ClassCastException.
     */
    override fun invoke(item: Any?): Any = when (kind) {
        6 -> (item as SmsMessage).id
        24 -> (item as SmsConversation).threadId
        else -> contactKey(item)
    }

    companion object {
        @JvmStatic
        fun contactKey(item: Any?): Any = when (item) {
            is ContactEntry -> "${item.contactId}:${item.phoneNumber}"
            else -> item.hashCode()
        }
    }
}
