package app.messages

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.stringResource
import app.blocking.SmsMessage
import app.blocking.DeliveryStatus
import com.lannedor.app.R

/**
 * Items of a message's long-press menu; each click closes the menu ([menuShown]) first.
 */
class ConversationMenuContent(
    private val menuShown: MutableState<Boolean>,
    private val context: Context,
    private val message: SmsMessage,
    private val onCopyCode: (String) -> Unit,
    private val showFailedAction: Boolean,
    private val onDelete: ((Long) -> Unit)?,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        DropdownMenuItem(
            text = { Text(stringResource(R.string.copy)) },
            onClick = ClipboardCopyAction(context, menuShown, message),
        )
        // This item passes onCopyCode with mode 0, while the conditional item below passes
        // onDelete with mode 1 to the same action type.
        DropdownMenuItem(
            text = { Text(stringResource(R.string.copy_otp)) },
            onClick = ResultCallbackAction(onCopyCode, message, menuShown, 0) as () -> Unit,
        )
        // The third item needs all three conditions; a null onDelete hides it even when the
        // status is Failed.
        if (showFailedAction && message.deliveryStatus == DeliveryStatus.Failed && onDelete != null) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.delete_conversation)) },
                onClick = ResultCallbackAction(onDelete, message, menuShown, 1) as () -> Unit,
            )
        }
    }

}
