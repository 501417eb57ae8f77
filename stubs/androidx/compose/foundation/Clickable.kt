// Stands in for Compose foundation's clickable modifier: the view gets an OnClickListener that
// calls onClick (when enabled).
package androidx.compose.foundation

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.semantics.Role

private class ClickableElement(val enabled: Boolean, val onClickLabel: String?, val onClick: () -> Unit) : ViewModifier {
    override fun apply(view: View) {
        view.setOnClickListener { if (enabled) onClick() }
        view.isEnabled = enabled
        view.contentDescription = onClickLabel ?: view.contentDescription
    }

    override fun reset(view: View) {
        view.setOnClickListener(null)
        view.isClickable = false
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
