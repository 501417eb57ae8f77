// Stands in for material3's Button (source form and compiled form; G.P1_2.b is R8's name),
// ButtonColors, ButtonElevation and ButtonDefaults. A Button is a clickable horizontal
// LinearLayout holding its content, which sees the button's content colour as LocalContentColor.
package androidx.compose.material3

import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.padding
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

    @Composable
    fun buttonColors(
        containerColor: Color = Color(0xFF6750A4),
        contentColor: Color = Color.White,
        disabledContainerColor: Color = Color(0x1F1C1B1F),
        disabledContentColor: Color = Color(0x611C1B1F),
    ) = ButtonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor)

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
    val shownModifier = ((if (isDefault(1)) null else modifier) ?: Modifier).padding(padding)
    emitView(composer, { ctx -> LinearLayout(ctx) }, shownModifier, { view ->
        view.orientation = LinearLayout.HORIZONTAL
        view.gravity = Gravity.CENTER
        view.isEnabled = isEnabled
        view.setOnClickListener { if (isEnabled) onClick() }
        if (container.isSpecified) view.setBackgroundColor(container.toArgb()) else view.background = null
    }, content) {
        CompositionLocalProvider(arrayOf(LocalContentColor provides contentColor), { invokeComposable(content, composer, RowScopeInstance) }, composer, 0)
    }
}
