// Stands in for material3's Scaffold, Surface and TopAppBar (source form where the app calls it,
// compiled form with packed colours; G.z_2.b, material.ScaffoldComponent and SurfaceComponent are
// R8's and invented names). Views: a Scaffold is a vertical LinearLayout (top bar, body, bottom
// bar; the body is a FrameLayout that also holds the floating action button), a Surface a
// FrameLayout, a TopAppBar a horizontal LinearLayout (navigation icon, title, actions). Each
// container sets its background and gives its content a content colour.
//
// Compiled forms: bit i of `default` set means parameter i takes its default. Where R8 left a form
// without that mask (see NavigationBar.kt, Switch.kt), a zero argument (null, false, 0, 0L) takes
// the default instead.
package androidx.compose.material3

import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.px
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.emitView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal fun Int.isDefault(bit: Int) = this and (1 shl bit) != 0

/** The colour a compiled form was given: [packed], or [default] when its mask bit is set. */
internal inline fun colorArg(packed: Long, isDefault: Boolean, default: () -> Color): Color =
    if (isDefault) default() else colorOf(packed)

/** Runs [content] with [color] as the content colour (unless it is unspecified). */
internal fun withContentColor(color: Color, composer: Composer, content: () -> Unit) {
    if (!color.isSpecified) return content()
    CompositionLocalProvider(arrayOf(LocalContentColor provides color), content, composer, 0)
}

/** Emits [slot] (a composable lambda of any form, called with [args]) in a FrameLayout, unless null. */
internal fun slot(composer: Composer, slot: Any?, modifier: Modifier = Modifier, vararg args: Any?) {
    if (slot == null) return
    emitView(composer, { ctx -> FrameLayout(ctx) }, modifier, {}, slot) { invokeComposable(slot, composer, *args) }
}

private val weightOne: Modifier get() = with(ColumnScopeInstance) { Modifier.weight(1f) }

private val bottomEnd: Modifier get() = with(BoxScopeInstance) { Modifier.align(Alignment.BottomEnd) }

@Composable
fun Scaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    snackbarHost: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    containerColor: Color = MaterialTheme.colorScheme.background,
    contentColor: Color = contentColorFor(containerColor),
    content: @Composable (PaddingValues) -> Unit,
) = Scaffold(
    modifier, topBar, bottomBar, snackbarHost, floatingActionButton, 0, containerColor.packed, contentColor.packed,
    null, content, currentComposer, 0, 0,
)

/**
 * Compiled form (R8: material.ScaffoldComponent.scaffold). The content gets zero padding: the bars
 * sit outside the body here.
 */
fun Scaffold(
    modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
    floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
    content: Any, composer: Composer, changed: Int, default: Int,
) {
    val scheme = composer.consume(LocalColorScheme)
    val container = colorArg(containerColor, default.isDefault(6)) { scheme.background }
    val onContainer = colorArg(contentColor, default.isDefault(7)) {
        scheme.contentColorFor(container).takeIf { it.isSpecified } ?: composer.consume(LocalContentColor)
    }
    val shown = Modifier.fillMaxSize().then((if (default.isDefault(0)) null else modifier) ?: Modifier)
    emitView(composer, { ctx -> LinearLayout(ctx).also { it.orientation = LinearLayout.VERTICAL } }, shown, { view ->
        view.setBackgroundColor(container.toArgb())
    }, content) {
        withContentColor(onContainer, composer) {
            slot(composer, if (default.isDefault(1)) null else topBar, Modifier.fillMaxWidth())
            emitView(composer, { ctx -> FrameLayout(ctx) }, weightOne.fillMaxWidth(), {}, content) {
                invokeComposable(content, composer, PaddingValues(0.dp))
                val fab = if (default.isDefault(4)) null else floatingActionButton
                // floatingActionButtonPosition is ignored here: the button always sits at the
                // bottom end, 16dp in, while material3 honours Center, Start and EndOverlay.
                if (fab != null) emitView(composer, { ctx -> FrameLayout(ctx) }, bottomEnd.padding(16.dp), {}, fab) {
                    invokeComposable(fab, composer)
                }
            }
            // The snackbar host takes its own row above the bottom bar; material3's Scaffold lays
            // it over the content instead.
            slot(composer, if (default.isDefault(3)) null else snackbarHost, Modifier.fillMaxWidth())
            slot(composer, if (default.isDefault(2)) null else bottomBar, Modifier.fillMaxWidth())
        }
    }
}

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape? = null,
    color: Color = MaterialTheme.colorScheme.surface,
    contentColor: Color = contentColorFor(color),
    tonalElevation: Dp = 0.dp,
    shadowElevation: Dp = 0.dp,
    border: BorderStroke? = null,
    content: @Composable () -> Unit,
) = Surface(
    modifier, shape, color.packed, contentColor.packed, tonalElevation.value, shadowElevation.value, border, content,
    currentComposer, 0, 0,
)

/** Compiled form (R8: material.SurfaceComponent.surface); shape and border are not drawn. */
fun Surface(
    modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
    border: Any?, content: Any, composer: Composer, changed: Int, default: Int,
) {
    val container = colorArg(color, default.isDefault(2)) { composer.consume(LocalColorScheme).surface }
    val onContainer = colorArg(contentColor, default.isDefault(3)) {
        composer.consume(LocalColorScheme).contentColorFor(container).takeIf { it.isSpecified }
            ?: composer.consume(LocalContentColor)
    }
    // Both elevations are ignored here; material3 tints a surface-coloured container by tonal
    // elevation and casts a shadow for shadowElevation.
    emitView(composer, { ctx -> FrameLayout(ctx) }, (if (default.isDefault(0)) null else modifier) ?: Modifier, { view ->
        if (container.isSpecified) view.setBackgroundColor(container.toArgb()) else view.background = null
    }, content) {
        withContentColor(onContainer, composer) { invokeComposable(content, composer) }
    }
}

/** Compiled form of TopAppBar (R8: G.z_2.b); colors and window insets take their defaults. */
fun TopAppBar(
    title: Any, modifier: Modifier?, navigationIcon: Any?, actions: Any?, expandedHeight: Float, windowInsets: Any?,
    colors: Any?, composer: Composer, changed: Int, default: Int,
) {
    val scheme = composer.consume(LocalColorScheme)
    val height = if (default.isDefault(4) || expandedHeight.isNaN() || expandedHeight <= 0f) 64.dp else expandedHeight.dp
    val shown = Modifier.fillMaxWidth().then((if (default.isDefault(1)) null else modifier) ?: Modifier)
    emitView(composer, { ctx -> LinearLayout(ctx) }, shown, { view ->
        view.orientation = LinearLayout.HORIZONTAL
        view.gravity = Gravity.CENTER_VERTICAL
        view.minimumHeight = view.px(height)
        view.setBackgroundColor(scheme.surface.toArgb())
    }, title) {
        withContentColor(scheme.onSurface, composer) {
            slot(composer, if (default.isDefault(2)) null else navigationIcon)
            slot(composer, title, weightOne.padding(horizontal = 16.dp))
            val shownActions = if (default.isDefault(3)) null else actions
            if (shownActions != null) emitView(composer, { ctx -> LinearLayout(ctx) }, Modifier, {}, shownActions) {
                invokeComposable(shownActions, composer, RowScopeInstance)
            }
        }
    }
}
