package app.messages.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.blocking.SmsConversation
import app.contacts.ContactRow
import app.contacts.SectionHeader
import app.contacts.model.ContactEntry

/** Compiled-form rows of the message lists (the composer is the current one). */
object MessagesUi {
    /** Letter header of the new-message contact picker. */
    @JvmStatic
    fun letterHeader(label: String, modifier: Modifier?, composer: J.p_2, changed: Int) = SectionHeader(label, modifier ?: Modifier)

    /** A conversation: the contact's name (or the address) over the last message, and its unread count if any. */
    @JvmStatic
    fun conversationRow(conversation: SmsConversation, onClick: () -> Unit, modifier: Modifier?, composer: J.p_2, changed: Int) {
        // A null modifier falls back to Modifier. clickable comes before padding, so the padded
        // area takes taps too.
        Row((modifier ?: Modifier).fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                // A conversation without a contact name shows its address.
                Text(conversation.displayName ?: conversation.address, color = MaterialTheme.colorScheme.onSurface)
                // The snippet is cut to one line.
                Text(conversation.snippet, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
            }
            // A count of 0 or below shows nothing.
            if (conversation.unreadCount > 0) Text(conversation.unreadCount.toString(), color = MaterialTheme.colorScheme.primary)
        }
    }

    /** A contact of the new-message picker, with its number. */
    @JvmStatic
    fun contactRow(contact: ContactEntry, onClick: () -> Unit, modifier: Modifier?, composer: J.p_2, changed: Int, default: Int) =
        ContactRow(contact, onClick, modifier ?: Modifier, showNumber = true)
}
