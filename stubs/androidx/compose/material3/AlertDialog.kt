// Stands in for material3's AlertDialog in its compiled form (material.MaterialComponents.alertDialog
// is the invented name). The dialog shows in place, where it is composed: a vertical LinearLayout
// as wide as its place, on the container colour holding its icon, title and text, then a row with the dismiss and confirm
// buttons at the end. onDismissRequest is kept for the buttons the caller builds; nothing outside
// the dialog dismisses it here.
package androidx.compose.material3

import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.emitView
import androidx.compose.ui.unit.dp

fun AlertDialog(
    onDismissRequest: () -> Unit, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?,
    title: Any?, text: Any?, shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
    textContentColor: Long, tonalElevation: Float, properties: Any?, composer: Composer, changed: Int, changed1: Int,
    default: Int,
) {
    val scheme = composer.consume(LocalColorScheme)
    val container = colorArg(containerColor, default.isDefault(8)) { scheme.surface }
    val iconColor = colorArg(iconContentColor, default.isDefault(9)) { scheme.primary }
    val titleColor = colorArg(titleContentColor, default.isDefault(10)) { scheme.onSurface }
    val textColor = colorArg(textContentColor, default.isDefault(11)) { scheme.onSurfaceVariant }
    val shown = ((if (default.isDefault(2)) null else modifier) ?: Modifier).fillMaxWidth().padding(24.dp)
    // shape, tonalElevation and properties are ignored here, whereas material3 shapes the dialog
    // surface and elevates it.
    emitView(composer, { ctx -> LinearLayout(ctx) }, shown, { view ->
        view.orientation = LinearLayout.VERTICAL
        view.setBackgroundColor(container.toArgb())
    }, confirmButton) {
        withContentColor(iconColor, composer) { slot(composer, if (default.isDefault(4)) null else icon) }
        withContentColor(titleColor, composer) { slot(composer, if (default.isDefault(5)) null else title) }
        withContentColor(textColor, composer) { slot(composer, if (default.isDefault(6)) null else text) }
        emitView(composer, { ctx -> LinearLayout(ctx) }, Modifier.fillMaxWidth(), { row ->
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.END
        }) {
            withContentColor(scheme.primary, composer) {
                slot(composer, if (default.isDefault(3)) null else dismissButton)
                slot(composer, confirmButton)
            }
        }
    }
}
