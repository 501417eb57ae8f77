// Stands in for material3 under the invented names in package material (NOTES §3.4): each is the
// androidx stand-in itself (typealias) or hands on to its compiled form. Colours are packed longs
// here; the colour scheme's invented names (ThemeColors, ContentColor) are G.M_2's, the
// typography's (ThemeTypography, MaterialTheme) androidx.compose.material3.Typography's.
package material

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

typealias ThemeColors = G.M_2
typealias ContentColor = G.M_2
typealias ThemeTypography = Typography
typealias MaterialTheme = Typography

object ThemeLocals {
    @JvmField
    val LOCAL_COLORS = LocalColorScheme
}

object LocalColors {
    @JvmField
    val local = LocalColorScheme
}

object TypographyLocals {
    @JvmField
    val LOCAL_TYPOGRAPHY = androidx.compose.material3.LocalTypography
}

object LocalTypography {
    @JvmField
    val local = androidx.compose.material3.LocalTypography
}

/** Text's compiled form. */
object TextComponents {
    fun text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

/** Text's compiled form. */
object BasicText {
    fun render(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = TextComponents.text(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign,
        lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
    )
}

/** Icon's compiled form (any icon: vector, painter …; shown as a placeholder). */
object IconComponent {
    fun icon(icon: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        Icon(icon, contentDescription, modifier, tint, composer, changed, default)
}

object IconViews {
    fun vectorIcon(icon: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
        Icon(icon, contentDescription, modifier, tint, composer, changed, default)

    /** The painter form, without a default mask: every argument is given. */
    fun painterIcon(painter: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int) =
        Icon(painter, contentDescription, modifier, tint, composer, changed, 0)
}

/** IconButton's compiled form. */
object ButtonDialog {
    fun iconButton(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, default: Int,
    ) = IconButton({ onClick() }, modifier, enabled, colors, interactionSource, content, composer, changed, default)
}

/** ButtonDefaults (colours packed; the last int of buttonColors is its default mask). */
object ButtonStyles {
    fun buttonColors(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, default: Int,
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor, contentColor, disabledContainerColor, disabledContentColor, composer, 0, default,
    )

    /** buttonElevation: not drawn here. */
    @Suppress("UNUSED_PARAMETER")
    fun elevation(defaultElevation: Int, default: Int): ButtonElevation = ButtonElevation()

    /** An outlined button's 1dp border in [color]. */
    @Suppress("UNUSED_PARAMETER")
    fun outlinedBorder(color: Long, composer: Composer) = BorderStroke(1.dp, Color(color.toULong()))
}

/** The theme's values and material3's composables in their compiled forms. */
object MaterialComponents {
    fun typography(composer: Composer): Typography = composer.consume(androidx.compose.material3.LocalTypography)

    fun colors(composer: Composer): G.M_2 = composer.consume(LocalColorScheme)

    fun button(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = Button(
        onClick, modifier, enabled, shape as? Shape, colors, elevation, border, contentPadding, interactionSource, content,
        composer, changed, default,
    )

    fun textButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = TextButton(
        onClick, modifier, enabled, shape as? Shape, colors, elevation, border, contentPadding, interactionSource, content,
        composer, changed, default,
    )

    fun outlinedButton(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = OutlinedButton(
        onClick, modifier, enabled, shape as? Shape, colors, elevation, border, contentPadding, interactionSource, content,
        composer, changed, default,
    )

    fun alertDialog(
        onDismissRequest: () -> Unit, confirmButton: Any, modifier: Modifier?, dismissButton: Any?, icon: Any?,
        title: Any?, text: Any?, shape: Any?, containerColor: Long, iconContentColor: Long, titleContentColor: Long,
        textContentColor: Long, tonalElevation: Float, properties: Any?, composer: Composer, changed: Int,
        changed1: Int, default: Int,
    ) = AlertDialog(
        onDismissRequest, confirmButton, modifier, dismissButton, icon, title, text, shape, containerColor,
        iconContentColor, titleContentColor, textContentColor, tonalElevation, properties, composer, changed, changed1,
        default,
    )

    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, default: Int) =
        HorizontalDivider(modifier, thickness, color, composer, changed, default)
}

/** Scaffold's compiled form. */
object ScaffoldComponent {
    fun scaffold(
        modifier: Modifier?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?, floatingActionButton: Any?,
        floatingActionButtonPosition: Int, containerColor: Long, contentColor: Long, contentWindowInsets: Any?,
        content: Any, composer: Composer, changed: Int, default: Int,
    ) = Scaffold(
        modifier, topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition, containerColor,
        contentColor, contentWindowInsets, content, composer, changed, default,
    )
}

/** Surface's compiled form. */
object SurfaceComponent {
    fun surface(
        modifier: Modifier?, shape: Any?, color: Long, contentColor: Long, tonalElevation: Float, shadowElevation: Float,
        border: Any?, content: Any, composer: Composer, changed: Int, default: Int,
    ) = Surface(
        modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content, composer, changed, default,
    )
}

/** OutlinedTextField's compiled form. */
object TextFields {
    fun outlinedTextField(
        value: String, onValueChange: Function1<String, Unit>, modifier: Modifier?, enabled: Boolean, readOnly: Boolean,
        textStyle: TextStyle?, label: Any?, placeholder: Any?, leadingIcon: Any?, trailingIcon: Any?, prefix: Any?,
        suffix: Any?, supportingText: Any?, isError: Boolean, visualTransformation: Any?, keyboardOptions: Any?,
        keyboardActions: Any?, singleLine: Boolean, maxLines: Int, minLines: Int, interactionSource: Any?, shape: Any?,
        colors: Any?, composer: Composer, changed: Int, changed1: Int, changed2: Int, default: Int,
    ) = OutlinedTextField(
        value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder, leadingIcon, trailingIcon,
        prefix, suffix, supportingText, isError, visualTransformation, keyboardOptions, keyboardActions, singleLine,
        maxLines, minLines, interactionSource, shape, colors, composer, changed, changed1, changed2, default,
    )
}
