package app.messages

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.blocking.SmsMessage2
import app.blocking.DeliveryStatus
import com.lannedor.app.R

/**
 * Items of a message's long-press menu; each click action shares the same badge state.
 */
class ConversationMenuContent(
    private val showCopyBadge: MutableState<Boolean>,
    private val context: Context,
    private val message: SmsMessage2,
    private val onMarkAsRead: (String) -> Unit,
    private val showFailedAction: Boolean,
    private val onBlockNumber: ((Long) -> Unit)?,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        DropdownMenuItem(
            text = { Text(stringResource(R.string.copy)) },
            onClick = ClipboardCopyAction(context, showCopyBadge, message),
        )
        // This item passes onMarkAsRead with mode 0, while the conditional item below passes
        // onBlockNumber with mode 1 to the same action type.
        DropdownMenuItem(
            text = { Text(stringResource(R.string.copy_otp)) },
            onClick = ResultCallbackAction(onMarkAsRead, message, showCopyBadge, 0) as () -> Unit,
        )
        // The third item needs all three conditions; a null onBlockNumber hides it even when the
        // status is Failed.
        if (showFailedAction && message.deliveryStatus == DeliveryStatus.Failed && onBlockNumber != null) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.delete_conversation)) },
                onClick = ResultCallbackAction(onBlockNumber, message, showCopyBadge, 1) as () -> Unit,
            )
        }
    }

}
