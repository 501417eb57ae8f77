package app.messages

import android.content.Context
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.blocking.DeliveryStatus
import app.blocking.SmsMessage
import app.contacts.permissions.MonetaryAmountInfo
import app.contacts.permissions.SmsParser
import app.ui2.ContactScreens
import com.lannedor.app.R

/**
 * One message of a conversation's list (ComposeLambda k2's item content): its body, at the end
 * when sent by the user, at the start when received, and a card for what the body carries: its
 * one-time code (ContactScreens.CodeCard, copyable), its money amount (copyable) and its first link
 * (ContactScreens.LinkCard, whose preview loads on a tap). A click on a failed message retries it
 * through [viewModel]; a click on any other hands its body to [onItemClick] (forwarding); a long
 * press opens its menu (ConversationMenuContent: copy the body, copy the code, and for a failed
 * message delete it through [viewModel]). [state] is the
 * screen's state holder the list was read from.
 */
class MessageItemContent(
    val messages: List<SmsMessage>,
    val onItemClick: (Any?) -> Any?,
    val viewModel: ConversationViewModel,
    val state: Any?,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // The index comes from the lazy list built over these same messages. It is in range only
        // while that list and this one match.
        val message = messages[index]
        val context = LocalContext.current
        val failed = message.deliveryStatus == DeliveryStatus.Failed
        // These three flags are keyed by message id. A menu or copied mark stays with its message
        // when items shift, and resets for a different message.
        val menuShown = remember(message.id) { mutableStateOf(false) }
        val copied = remember(message.id) { mutableStateOf(false) }
        val codeCopied = remember(message.id) { mutableStateOf(false) }
        Column(
            modifier = Modifier.fillMaxWidth()
                .combinedClickable(onLongClick = { menuShown.value = true }) {
                    // A failed message is never forwarded. Its tap only retries.
                    if (failed) viewModel.retryMessage(message.id) else onItemClick(message.body)
                }
                .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.spacedBy(6.dp),
            horizontalAlignment = if (message.isOutgoing) Alignment.End else Alignment.Start,
        ) {
            Text(message.body, style = MaterialTheme.typography.bodyLarge)
            if (failed) Text("Not sent. Tap to retry.", color = MaterialTheme.colorScheme.error)
            // Each card appears only when the parser finds its part, so one body can show all
            // three.
            SmsParser.extractOtp(message.body)?.let { ContactScreens.CodeCard(it, false, null, currentComposer as J.p_2, 0) }
            SmsParser.parseMonetaryAmount(message.body)?.let { AmountCard(it, copied, context) }
            SmsParser.extractFirstUrl(message.body)?.let { ContactScreens.LinkCard(it, null, currentComposer as J.p_2, 0) }
            DropdownMenu(expanded = menuShown.value, onDismissRequest = { menuShown.value = false }) {
                // The code is parsed again from the body the menu passes. When none is found,
                // CopyCodeAction gets an empty string.
                val copyCode = { body: String -> CopyCodeAction(context, codeCopied, SmsParser.extractOtp(body).orEmpty()).invoke() }
                // Invoked in the menu's scope, so its items go into this DropdownMenu.
                ConversationMenuContent(menuShown, context, message, copyCode, true, viewModel::deleteMessage).invoke(this)
            }
        }
    }

    /** The amount's kind, the amount and any balance beside it, with a button that copies the amount. */
    @Composable
    private fun AmountCard(amount: MonetaryAmountInfo, copied: MutableState<Boolean>, context: Context) {
        Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(12.dp), color = MaterialTheme.colorScheme.surfaceVariant) {
            Column(Modifier.padding(12.dp)) {
                // The enum name in sentence case: a name written ABC_DEF shows as Abc_def.
                Text(amount.label.name.lowercase().replaceFirstChar { it.uppercase() }, style = MaterialTheme.typography.labelMedium)
                Text(amount.amount, style = MaterialTheme.typography.headlineSmall)
                amount.balance?.let { Text("Balance $it", style = MaterialTheme.typography.bodySmall) }
                TextButton(onClick = CopyAmountAction(context, copied, amount)) {
                    // Shows the copied status while the flag remembered for this message id holds
                    // true.
                    Text(stringResource(if (copied.value) R.string.code_copied_status else R.string.copy))
                }
            }
        }
    }
}
