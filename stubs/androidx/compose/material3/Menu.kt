// Stands in for material3's DropdownMenuItem (source form and compiled form; G.q_2.b is R8's
// name) and ExposedDropdownMenuBox with its scope (menuAnchor, ExposedDropdownMenu) and
// ExposedDropdownMenuDefaults.TrailingIcon, and DropdownMenu. A menu shows in place, below its anchor, while
// expanded: a vertical LinearLayout of its items; each item is a clickable horizontal LinearLayout
// (leading icon, text, trailing icon). A click on the anchor asks to toggle the menu.
package androidx.compose.material3

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.px
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.emitView
import androidx.compose.ui.unit.dp

@Composable
fun DropdownMenuItem(
    text: @Composable () -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadingIcon: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    enabled: Boolean = true,
) = DropdownMenuItem(text, onClick, modifier, leadingIcon, trailingIcon, enabled, null, null, null, currentComposer, 0, 0)

/** Compiled form (R8: G.q_2.b); colours, content padding and interaction source take their defaults. */
fun DropdownMenuItem(
    text: Any, onClick: () -> Unit, modifier: Modifier?, leadingIcon: Any?, trailingIcon: Any?, enabled: Boolean,
    colors: Any?, contentPadding: Any?, interactionSource: Any?, composer: Composer, changed: Int, default: Int,
) {
    val isEnabled = default.isDefault(5) || enabled
    val scheme = composer.consume(LocalColorScheme)
    val shown = ((if (default.isDefault(2)) null else modifier) ?: Modifier).padding(horizontal = 12.dp)
    emitView(composer, { ctx -> LinearLayout(ctx) }, shown, { view ->
        view.orientation = LinearLayout.HORIZONTAL
        view.gravity = Gravity.CENTER_VERTICAL
        view.minimumHeight = view.px(48.dp)
        view.isEnabled = isEnabled
        view.alpha = if (isEnabled) 1f else 0.38f
        view.setOnClickListener { if (isEnabled) onClick() }
    }, text) {
        withContentColor(scheme.onSurface, composer) {
            slot(composer, if (default.isDefault(3)) null else leadingIcon)
            slot(composer, text, with(ColumnScopeInstance) { Modifier.weight(1f) }.padding(horizontal = 12.dp))
            slot(composer, if (default.isDefault(4)) null else trailingIcon)
        }
    }
}

/** What an exposed dropdown's content may call: menuAnchor and ExposedDropdownMenu. */
abstract class ExposedDropdownMenuBoxScope internal constructor() {
    /** Marks the field that opens the menu: a click on it asks to toggle the menu. */
    abstract fun Modifier.menuAnchor(): Modifier

    /** The menu's items, shown below the anchor while [expanded]. */
    @Composable
    fun ExposedDropdownMenu(
        expanded: Boolean,
        onDismissRequest: () -> Unit,
        modifier: Modifier = Modifier,
        content: @Composable ColumnScope.() -> Unit,
    ) = DropdownMenu(expanded, onDismissRequest, modifier, content)
}

/** A menu's items, shown in place (where the call stands) while [expanded]. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun DropdownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    if (!expanded) return
    val composer = currentComposer
    val scheme = composer.consume(LocalColorScheme)
    emitView(composer, { ctx -> LinearLayout(ctx) }, modifier, { view ->
        view.orientation = LinearLayout.VERTICAL
        view.setBackgroundColor(scheme.surface.toArgb())
        view.elevation = view.px(3.dp).toFloat()
    }, content) {
        invokeComposable(content, composer, ColumnScopeInstance)
    }
}

private class MenuAnchor(val expanded: Boolean, val onExpandedChange: (Boolean) -> Unit) : ViewModifier {
    override fun apply(view: View) = view.setOnClickListener { onExpandedChange(!expanded) }
    override fun reset(view: View) = view.setOnClickListener(null)
}

private class AnchorBoxScope(val expanded: Boolean, val onExpandedChange: (Boolean) -> Unit) : ExposedDropdownMenuBoxScope() {
    override fun Modifier.menuAnchor(): Modifier = this then MenuAnchor(expanded, onExpandedChange)
}

@ExperimentalMaterial3Api
@Composable
fun ExposedDropdownMenuBox(
    expanded: Boolean,
    onExpandedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable ExposedDropdownMenuBoxScope.() -> Unit,
) {
    val composer = currentComposer
    emitView(composer, { ctx -> LinearLayout(ctx).also { it.orientation = LinearLayout.VERTICAL } }, modifier, {}, content) {
        invokeComposable(content, composer, AnchorBoxScope(expanded, onExpandedChange))
    }
}

object ExposedDropdownMenuDefaults {
    /** The arrow at the end of the anchor field (an Icon placeholder; "Expanded" while open). */
    @Composable
    fun TrailingIcon(expanded: Boolean) = Icon(null, if (expanded) "Expanded" else "Collapsed")
}
