// Stands in for material3's Button, TextButton and OutlinedButton (source form and compiled form;
// G.P1_2.b / e / f are R8's names), ButtonColors, ButtonElevation and ButtonDefaults (G.F_2). A
// button is a clickable horizontal LinearLayout holding its content, which sees the button's
// content colour as LocalContentColor. Colours default to the MaterialTheme's scheme. A border
// (OutlinedButton's, the given one or the scheme's outline) is a rounded stroke on the view.
package androidx.compose.material3

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.px
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.emitView
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

class ButtonColors(
    val containerColor: Color,
    val contentColor: Color,
    val disabledContainerColor: Color,
    val disabledContentColor: Color,
)

class ButtonElevation internal constructor()

object ButtonDefaults {
    val ContentPadding: PaddingValues = PaddingValues(horizontal = 24.dp, vertical = 8.dp)

    val TextButtonContentPadding: PaddingValues = PaddingValues(horizontal = 12.dp, vertical = 8.dp)

    @Composable
    fun buttonColors(
        containerColor: Color = MaterialTheme.colorScheme.primary,
        contentColor: Color = MaterialTheme.colorScheme.onPrimary,
        disabledContainerColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.12f),
        disabledContentColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
    ) = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    /** Compiled form (R8: G.F_2.a): packed colours, bit i of [default] set = colour i defaults. */
    fun buttonColors(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ): ButtonColors {
        val scheme = composer.consume(LocalColorScheme)
        return ButtonColors(
            colorArg(containerColor, default.isDefault(0)) { scheme.primary },
            colorArg(contentColor, default.isDefault(1)) { scheme.onPrimary },
            colorArg(disabledContainerColor, default.isDefault(2)) { scheme.onSurface.copy(alpha = 0.12f) },
            colorArg(disabledContentColor, default.isDefault(3)) { scheme.onSurface.copy(alpha = 0.38f) },
        )
    }

    /** Text and outlined buttons: no container, primary content. */
    @Composable
    fun textButtonColors(
        containerColor: Color = Color.Transparent,
        contentColor: Color = MaterialTheme.colorScheme.primary,
        disabledContainerColor: Color = Color.Transparent,
        disabledContentColor: Color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.38f),
    ) = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

    /** Compiled form (R8: G.F_2.e). */
    fun textButtonColors(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, changed: Int, default: Int,
    ): ButtonColors {
        val scheme = composer.consume(LocalColorScheme)
        return ButtonColors(
            colorArg(containerColor, default.isDefault(0)) { Color.Transparent },
            colorArg(contentColor, default.isDefault(1)) { scheme.primary },
            colorArg(disabledContainerColor, default.isDefault(2)) { Color.Transparent },
            colorArg(disabledContentColor, default.isDefault(3)) { scheme.onSurface.copy(alpha = 0.38f) },
        )
    }

    @Composable
    fun buttonElevation() = ButtonElevation()
}

@Composable
fun Button(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content,
    currentComposer, 0, 0)

/**
 * Compiled form; [content] is a (RowScope, Composer, Int) lambda, a ComposableLambda or a source
 * RowScope lambda. Bit i of [default] set: parameter i takes its default.
 */
fun Button(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
) {
    fun isDefault(bit: Int) = default and (1 shl bit) != 0
    val isEnabled = isDefault(2) || enabled
    val shownColors = (if (isDefault(4)) null else colors) ?: ButtonDefaults.buttonColors()
    val padding = (if (isDefault(7)) null else contentPadding) ?: ButtonDefaults.ContentPadding
    val container = if (isEnabled) shownColors.containerColor else shownColors.disabledContainerColor
    val contentColor = if (isEnabled) shownColors.contentColor else shownColors.disabledContentColor
    // No minimum size here, whereas material3 makes a button at least 58 by 40 dp.
    val shownModifier = ((if (isDefault(1)) null else modifier) ?: Modifier).padding(padding)
    val shownBorder = if (isDefault(6)) null else border
    emitView(composer, { ctx -> LinearLayout(ctx) }, shownModifier, { view ->
        view.orientation = LinearLayout.HORIZONTAL
        view.gravity = Gravity.CENTER
        view.isEnabled = isEnabled
        view.setOnClickListener { if (isEnabled) onClick() }
        // The stroke sits inside the caller's padding (the view's, less the content padding).
        fun outer(given: Int, content: Dp) = given - view.px(content)
        if (shownBorder != null) view.background = LayerDrawable(arrayOf(GradientDrawable().apply {
            // The corner is fixed at 20 dp and shape, elevation and interactionSource go unused,
            // whereas material3 draws the given shape and elevation.
            cornerRadius = view.px(20.dp).toFloat()
            setColor(if (container.isSpecified) container.toArgb() else 0)
            setStroke(view.px(shownBorder.width), shownBorder.color.toArgb())
        })).apply { setLayerInset(0, outer(view.paddingLeft, padding.calculateLeftPadding(LayoutDirection.Ltr)), outer(view.paddingTop, padding.calculateTopPadding()),
            outer(view.paddingRight, padding.calculateRightPadding(LayoutDirection.Ltr)), outer(view.paddingBottom, padding.calculateBottomPadding())) }
        else if (container.isSpecified) view.setBackgroundColor(container.toArgb()) else view.background = null
    }, content) {
        // Only the content colour is provided here, whereas material3 also sets LocalTextStyle to
        // the typography's labelLarge.
        CompositionLocalProvider(arrayOf(LocalContentColor provides contentColor), { invokeComposable(content, composer, RowScopeInstance) }, composer, 0)
    }
}

@Composable
fun TextButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.TextButtonContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = Button(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content,
    currentComposer, 0, 0)

/** Compiled form of TextButton (R8: G.P1_2.e): a Button with the text button's defaults. */
fun TextButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
) = Button(
    onClick, modifier, enabled, shape,
    (if (default.isDefault(4)) null else colors) ?: ButtonDefaults.textButtonColors(),
    elevation, border, (if (default.isDefault(7)) null else contentPadding) ?: ButtonDefaults.TextButtonContentPadding,
    interactionSource, content, composer, changed, default and 0x90.inv(),
)

@Composable
fun OutlinedButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape? = null,
    colors: ButtonColors = ButtonDefaults.textButtonColors(),
    elevation: ButtonElevation? = null,
    border: BorderStroke? = null,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    interactionSource: MutableInteractionSource? = null,
    content: @Composable RowScope.() -> Unit,
) = OutlinedButton(onClick, modifier, enabled, shape, colors, elevation, border, contentPadding, interactionSource, content,
    currentComposer, 0, 0)

/** Compiled form of OutlinedButton: a Button with no container, outlined by [border] or else 1 dp of the scheme's outline. */
fun OutlinedButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
    elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
    interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
) = Button(
    onClick, modifier, enabled, shape, (if (default.isDefault(4)) null else colors) ?: ButtonDefaults.textButtonColors(),
    elevation, (if (default.isDefault(6)) null else border) ?: composer.consume(LocalColorScheme).let {
        BorderStroke(1.dp, if (default.isDefault(2) || enabled) it.outline else it.onSurface.copy(alpha = 0.12f))
    }, contentPadding, interactionSource, content, composer, changed, default and 0x50.inv(),
)
