// Stands in for material3's NavigationBar and NavigationBarItem in the compiled forms the app
// calls. R8 left both without their default masks: a zero argument (null, false, 0, 0L) takes the
// parameter's default. A bar is a horizontal LinearLayout; each item is a clickable vertical
// LinearLayout taking an equal share of the width, holding its icon and its label, selected (and
// in the primary colour) when its destination is current.
package androidx.compose.material3

import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.px
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.emitView
import androidx.compose.ui.unit.dp

fun NavigationBar(
    modifier: Modifier?, containerColor: Long, contentColor: Long, tonalElevation: Int, windowInsets: Any?,
    content: Any, composer: Composer, changed: Int,
) {
    val scheme = composer.consume(LocalColorScheme)
    val container = colorArg(containerColor, containerColor == 0L) { scheme.surfaceVariant }
    val onContainer = colorArg(contentColor, contentColor == 0L) {
        scheme.contentColorFor(container).takeIf { it.isSpecified } ?: scheme.onSurfaceVariant
    }
    emitView(composer, { ctx -> LinearLayout(ctx) }, Modifier.fillMaxWidth().then(modifier ?: Modifier), { view ->
        view.orientation = LinearLayout.HORIZONTAL
        view.minimumHeight = view.px(80.dp)
        view.setBackgroundColor(container.toArgb())
    }, content) {
        withContentColor(onContainer, composer) { invokeComposable(content, composer, RowScopeInstance) }
    }
}

fun NavigationBarItem(
    scope: RowScope, selected: Boolean, onClick: () -> Unit, icon: Any, modifier: Modifier?, enabled: Boolean,
    label: Any?, alwaysShowLabel: Boolean, colors: Any?, interactionSource: Any?, composer: Composer, changed: Int,
) {
    // No mask: enabled and alwaysShowLabel passed as false take their default, true.
    val scheme = composer.consume(LocalColorScheme)
    val itemColor = if (selected) scheme.primary else scheme.onSurfaceVariant
    val shown = with(scope) { Modifier.weight(1f) }.then(modifier ?: Modifier).padding(vertical = 12.dp)
    emitView(composer, { ctx -> LinearLayout(ctx) }, shown, { view ->
        view.orientation = LinearLayout.VERTICAL
        view.gravity = Gravity.CENTER
        view.isSelected = selected
        view.setOnClickListener { onClick() }
    }, icon) {
        withContentColor(itemColor, composer) {
            slot(composer, icon)
            // The label shows even when alwaysShowLabel is false and the item is unselected;
            // material3 then hides it.
            slot(composer, label)
        }
    }
}
