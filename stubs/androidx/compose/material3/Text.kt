// Stands in for material3's Text (source form and compiled form; G.m2_2.b is R8's name) and
// LocalContentColor. A Text is a TextView; an AnnotatedString's links are ClickableSpans in it.
package androidx.compose.material3

import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spanned
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.node.emitView
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Colour of text and icons inside a container (a Button provides its content colour). */
val LocalContentColor = staticCompositionLocalOf { Color.Black }

@Composable
fun Text(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = TextStyle.Default,
) = Text(
    text, modifier, color.value.toLong(), fontSize.packedValue, fontStyle, fontWeight, fontFamily,
    letterSpacing.packedValue, textDecoration, textAlign, lineHeight.packedValue, overflow.value, softWrap,
    maxLines, minLines, onTextLayout, style, currentComposer, 0, 0, 0,
)

/**
 * Text with links (buildAnnotatedString / withLink): each link's words are a ClickableSpan whose tap goes
 * to the link's listener, or without one opens its address through LocalUriHandler.
 */
@Composable
fun Text(text: AnnotatedString, modifier: Modifier = Modifier, style: TextStyle = TextStyle.Default) {
    val uriHandler = LocalUriHandler.current
    val shown = SpannableString(text.text)
    for (link in text.links) shown.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) = link.item.linkInteractionListener?.onClick(link.item)
            ?: uriHandler.openUri((link.item as LinkAnnotation.Url).url)
    }, link.start, link.end, 0)
    Text(shown, modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, true, Int.MAX_VALUE, 1, null, style, currentComposer, 0, 0, 0xfffc)
}

/** Compiled form with the colour as a Color value (androidx-named compiled callers). */
fun Text(
    text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) = Text(
    text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, default,
)

/**
 * Compiled form (JVM shape of material3's Text; colours and text units as their packed longs).
 * Bit i of [default] set: parameter i takes its default.
 */
@JvmName("Text")
fun Text(
    text: CharSequence, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
    lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
    onTextLayout: Function1<*, *>?, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, default: Int,
) {
    fun isDefault(bit: Int) = default and (1 shl bit) != 0
    val base = (if (isDefault(16)) null else style) ?: TextStyle.Default
    val contentColor = composer.consume(LocalContentColor)
    val givenColor = if (isDefault(2)) Color.Unspecified else Color(color.toULong())
    val shownColor = when {
        givenColor.isSpecified -> givenColor
        base.color.isSpecified -> base.color
        else -> contentColor
    }
    // Text given no size takes the theme's body size (14sp at the baseline scale), as its text style would.
    val size = TextUnit(if (isDefault(3)) 0L else fontSize).let { if (it.isSpecified) it else base.fontSize }
        .let { if (it.isSp) it else composer.consume(LocalTypography).bodyMedium.fontSize }
    val weight = (if (isDefault(5)) null else fontWeight) ?: base.fontWeight
    val italic = ((if (isDefault(4)) null else fontStyle) ?: base.fontStyle) == FontStyle.Italic
    val family = (if (isDefault(6)) null else fontFamily) ?: base.fontFamily
    val decoration = (if (isDefault(8)) null else textDecoration) ?: base.textDecoration
    val align = (if (isDefault(9)) null else textAlign) ?: base.textAlign
    val ellipsis = !isDefault(11) && overflow == TextOverflow.Ellipsis.value
    val lines = if (isDefault(13)) Int.MAX_VALUE else maxLines
    emitView(composer, { ctx -> TextView(ctx) }, (if (isDefault(1)) null else modifier) ?: Modifier, { view ->
        if (view.text?.toString() != text.toString() || text is Spanned) view.text = text
        if (text is Spanned && view.movementMethod == null) view.movementMethod = LinkMovementMethod.getInstance()
        view.setTextColor(shownColor.toArgb())
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, size.value)
        // Weights below SemiBold draw as normal and all from 600 up as bold; material3 renders
        // each weight as given.
        val bold = weight != null && weight.weight >= FontWeight.SemiBold.weight
        val style = (if (bold) Typeface.BOLD else 0) or (if (italic) Typeface.ITALIC else 0)
        view.setTypeface(family?.typeface ?: Typeface.DEFAULT, style)
        view.paintFlags = (view.paintFlags and (Paint.UNDERLINE_TEXT_FLAG or Paint.STRIKE_THRU_TEXT_FLAG).inv()) or
            (if (decoration != null && decoration.mask and 1 != 0) Paint.UNDERLINE_TEXT_FLAG else 0) or
            (if (decoration != null && decoration.mask and 2 != 0) Paint.STRIKE_THRU_TEXT_FLAG else 0)
        // TextAlign.Right maps to END, so it sits left in right-to-left layouts, and Justify falls
        // back to START; material3 keeps both.
        view.gravity = when (align) {
            TextAlign.Center -> Gravity.CENTER_HORIZONTAL
            TextAlign.End, TextAlign.Right -> Gravity.END
            else -> Gravity.START
        }
        // letterSpacing, lineHeight, softWrap and minLines are ignored here, unlike material3's
        // Text.
        view.maxLines = lines
        view.ellipsize = if (ellipsis) TextUtils.TruncateAt.END else null
    })
}
