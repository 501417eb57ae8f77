package app.messages

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.blocking.CallStatus
import app.blocking.SmsMessage

/**
 * One message of a conversation's list (the item content of its LazyColumn): its body, at the end
 * when sent by the user, at the start when received. A failed message retries through [viewModel]
 * on click; a click on any other one hands its body to [onItemClick] (forwarding). [state] is the
 * screen's state holder the list was read from.
 */
class MessageItemContent(
    val messages: List<SmsMessage>,
    val onItemClick: (Any?) -> Any?,
    val viewModel: ContactsScreenParams,
    val state: Any?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val message = messages[index]
        val failed = message.deliveryStatus == CallStatus.Failed
        Column(
            modifier = Modifier.fillMaxWidth()
                .clickable { if (failed) viewModel.retryMessage(message.id) else onItemClick(message.body) }
                .padding(horizontal = 16.dp, vertical = 6.dp),
            horizontalAlignment = if (message.isOutgoing) Alignment.End else Alignment.Start,
        ) {
            Text(message.body, style = MaterialTheme.typography.bodyLarge)
            if (failed) Text("Not sent. Tap to retry.", color = MaterialTheme.colorScheme.error)
        }
    }
}
