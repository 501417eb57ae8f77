// Stands in for Compose UI's Dialog window (dialogs.DialogWindow.show) and its DialogProperties.
// As with the AlertDialog stand-in, the dialog shows in place, where it is composed: a FrameLayout
// holding the content. onDismissRequest is kept for the content; nothing outside it dismisses the
// dialog here.
package dialogs

import android.widget.FrameLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitView

data class DialogProperties(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val usePlatformDefaultWidth: Boolean = true,
)

object DialogWindow {
    /** Dialog(onDismissRequest, properties, content) in its compiled form. */
    @Suppress("UNUSED_PARAMETER")
    fun show(onDismissRequest: () -> Unit, properties: DialogProperties?, content: Any, composer: Composer, changed: Int) {
        // Properties are ignored here, usePlatformDefaultWidth included; a Compose Dialog applies
        // them to its window.
        emitView(composer, { ctx -> FrameLayout(ctx) }, Modifier, {}, content) {
            invokeComposable(content, composer)
        }
    }
}
