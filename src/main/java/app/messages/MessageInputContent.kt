/*
 * Content for text input decoration boxes, which draws a hint behind the inner text field while
 * the text is empty. It also provides a plain label for button rows.
 */
package app.messages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import com.lannedor.app.R

class MessageInputContent(
    private val text: String,
    private val variant: Int,
) : (@Composable () -> Unit) -> Unit {
    @Composable
    override operator fun invoke(innerTextField: @Composable () -> Unit) {
        Box(contentAlignment = Alignment.CenterStart) {
            if (text.isEmpty()) {
                // Each input field shows its own hint while empty
                val hintRes = if (variant == 0) R.string.type_message else R.string.type_name_or_number
                val textStyle = MaterialTheme.typography.bodyLarge
                Text(
                    text = stringResource(hintRes),
                    style = textStyle,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
            // The inner field is drawn after the hint, so it sits on top of it inside the same
            // box.
            innerTextField()
        }
    }
}

class ButtonLabelContent(
    private val label: String,
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        Text(text = label)
    }
}
