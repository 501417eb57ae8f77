// Stands in for material3's Icon and IconButton (source form where the app calls it, compiled form;
// G.L0_2.b, material.IconViews, IconComponent, ButtonDialog.iconButton and app.ui.compose2.Icon
// are R8's and invented names). An Icon is an ImageView showing a plain solid square of its tint
// (24dp unless the modifier sizes it), with the content description; the icon itself (an
// ImageVector, Painter … of any form) is not drawn. An IconButton is a clickable 48dp LinearLayout centring its content.
package androidx.compose.material3

import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.emitView
import androidx.compose.foundation.layout.px
import androidx.compose.ui.unit.dp

@Composable
fun Icon(
    imageVector: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(imageVector, contentDescription, modifier, tint.packed, currentComposer, 0, 0)

/** Compiled form with the tint as a Color (androidx-named compiled callers). */
fun Icon(
    imageVector: Any?, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int,
    default: Int,
) = Icon(imageVector, contentDescription, modifier, tint.packed, composer, changed, default)

/**
 * Compiled form (JVM shape: the tint packed). An unspecified tint (the painter's own colours)
 * shows the content colour.
 */
@JvmName("Icon")
fun Icon(
    imageVector: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int,
    default: Int,
) {
    val given = colorArg(tint, default.isDefault(3)) { composer.consume(LocalContentColor) }
    val shown = if (given.isSpecified) given else composer.consume(LocalContentColor)
    val sized = Modifier.size(24.dp).then((if (default.isDefault(2)) null else modifier) ?: Modifier)
    emitView(composer, { ctx -> ImageView(ctx) }, sized, { view ->
        view.setImageDrawable(ColorDrawable(shown.toArgb()))
        view.contentDescription = contentDescription
    })
}

/** Compiled form of IconButton: a clickable 48dp box centring its content (colors default). */
fun IconButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any,
    composer: Composer, changed: Int, default: Int,
) {
    val isEnabled = default.isDefault(2) || enabled
    emitView(composer, { ctx -> LinearLayout(ctx) }, (if (default.isDefault(1)) null else modifier) ?: Modifier, { view ->
        view.minimumWidth = view.px(48.dp)
        view.minimumHeight = view.px(48.dp)
        view.gravity = Gravity.CENTER
        view.isEnabled = isEnabled
        view.alpha = if (isEnabled) 1f else 0.38f
        view.setOnClickListener { if (isEnabled) onClick() }
    }, content) {
        invokeComposable(content, composer)
    }
}
