// Stands in for material3's Switch in the compiled form the app calls (R8: material3.a_2.a), which
// R8 left without its default mask: a zero argument (null, false) takes the parameter's default.
// A Switch is an android.widget.Switch showing `checked`; a click asks onCheckedChange for the
// other state, and the next pass shows whatever the caller then passes.
package androidx.compose.material3

import android.widget.Switch
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitView

fun Switch(
    checked: Boolean, onCheckedChange: ((Boolean) -> Unit)?, modifier: Modifier?, thumbContent: Any?,
    enabled: Boolean, colors: Any?, interactionSource: Any?, composer: Composer, changed: Int,
) {
    // No mask: enabled passed as false takes its default, true.
    emitView(composer, { ctx -> Switch(ctx) }, modifier ?: Modifier, { view ->
        view.isChecked = checked
        // A null onCheckedChange disables the view here; material3 keeps its enabled colours and
        // only drops the toggle.
        view.isEnabled = onCheckedChange != null
        view.setOnClickListener {
            view.isChecked = checked
            onCheckedChange?.invoke(!checked)
        }
    })
}
