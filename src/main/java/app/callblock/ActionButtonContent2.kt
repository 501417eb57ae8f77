/*
 * Supplies the inner content for three kinds of buttons, picked by variant, each showing a spinner
 * while compact and a label otherwise. Through invoke the instance also acts as a no-argument
 * function, so it can be handed to a button as its content, and Content can be called directly
 * inside an existing composable.
 */
package app.callblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.icons.ButtonIcon
import com.lannedor.app.R

/**
 * variant and compact are fixed for the instance's life, so changing either means building a new
 * instance.
 */
class ActionButtonContent2(val variant: Int, val compact: Boolean) : () -> Unit {

    /** As a button's content lambda (the sign-in buttons, ContactScreens' LoadingLabel). */
    @Composable
    override fun invoke() = Content()

    // Button content: a progress indicator while compact, otherwise the label.
    @Composable
    fun Content() {
        when (variant) {
            0 -> if (compact) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp),
                )
            } else {
                Text(text = stringResource(R.string.save_name))
            }
            // Variant 1's spinner is white and 22 dp with a 2 dp stroke, while variant 0 uses an
            // 18 dp spinner in the default color.
            1 -> if (compact) {
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                    color = Color.White,
                    strokeWidth = 2.dp,
                )
            } else {
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 12 dp end padding separates the icon from the bold titleMedium label,
                    // and the Row centers both.
                    ButtonIcon(modifier = Modifier.padding(end = 12.dp))
                    Text(
                        text = stringResource(R.string.continue_with_google),
                        style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.Bold),
                    )
                }
            }
            else -> if (compact) {
                // Every variant other than 0 and 1, negative values included, lands here and gets
                // a 22 dp spinner in the default color.
                CircularProgressIndicator(
                    modifier = Modifier.size(22.dp),
                )
            } else {
                Text(text = stringResource(R.string.register_continue))
            }
        }
    }
}
