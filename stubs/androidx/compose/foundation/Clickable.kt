// Stands in for Compose foundation's clickable and combinedClickable modifiers: the view gets an
// OnClickListener that calls onClick (when enabled), and an OnLongClickListener for onLongClick.
package androidx.compose.foundation

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.semantics.Role

private class ClickableElement(
    val enabled: Boolean, val onClickLabel: String?, val onClick: () -> Unit, val onLongClick: (() -> Unit)? = null,
) : ViewModifier {
    override fun apply(view: View) {
        view.setOnClickListener { if (enabled) onClick() }
        onLongClick?.let { view.setOnLongClickListener { _ -> if (enabled) it(); true } }
        view.isEnabled = enabled
        view.contentDescription = onClickLabel ?: view.contentDescription
    }

    override fun reset(view: View) {
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
        view.isClickable = false
        view.isLongClickable = false
        view.isEnabled = true
    }
}

@Suppress("UNUSED_PARAMETER")
fun Modifier.clickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onClick: () -> Unit,
): Modifier = this then ClickableElement(enabled, onClickLabel, onClick)

/**
 * onDoubleClick is ignored: a double tap gives two onClick calls, where Compose calls
 * onDoubleClick once.
 */
@Suppress("UNUSED_PARAMETER")
fun Modifier.combinedClickable(
    enabled: Boolean = true,
    onClickLabel: String? = null,
    role: Role? = null,
    onLongClickLabel: String? = null,
    onLongClick: (() -> Unit)? = null,
    onDoubleClick: (() -> Unit)? = null,
    onClick: () -> Unit,
): Modifier = this then ClickableElement(enabled, onClickLabel, onClick, onLongClick)
