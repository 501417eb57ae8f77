package app.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.blocking.SmsMessage

/**
 * Item content of a lazy list of messages, chosen by [kind]. 2: a message exchanged with one
 * contact: who wrote it ("You" or [contactName]) over its body; a click hands its thread id to
 * [onClick], which opens the conversation.
 */
class MessageListItem(
    val items: List<*>,
    val contactName: String,
    val onClick: (Any?) -> Any?,
    val kind: Int,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            2 -> {
                val message = items[index] as SmsMessage
                Column(
                    modifier = Modifier.fillMaxWidth().clickable { onClick(message.threadId) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    Text(if (message.isOutgoing) "You" else contactName, style = MaterialTheme.typography.titleMedium)
                    Text(message.body, style = MaterialTheme.typography.bodyMedium, maxLines = 2)
                }
            }
            else -> throw IllegalArgumentException("MessageListItem kind $kind")
        }
    }
}
