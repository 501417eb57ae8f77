// Stands in for material3's Icon and IconButton (source and compiled forms; G.L0_2.b is R8's name, material.IconViews,
// material.IconComponent and app.ui.compose2.Icon invented ones). Vector art is not drawn: an
// Icon is an ImageView showing one solid rounded square, its colour taken from the icon's name
// (so icons tell apart), dimmed by the tint's alpha; the view's tag is that name. Its size is the
// vector's default size (24 dp for painters) unless the modifier sizes it. An icon that is a button's
// only content (its clickable view holds no text) shows its content description on its square, or
// its name's last part where it has none (a decorative icon on a button).
package androidx.compose.material3

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.Gravity
import android.widget.LinearLayout
import androidx.compose.foundation.layout.px
import androidx.compose.runtime.invokeComposable
import androidx.compose.ui.unit.dp
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.node.emitView
import kotlin.math.roundToInt

@Composable
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(imageVector, contentDescription, modifier, tint.value.toLong(), currentComposer, 0, 0)

@Composable
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(painter, contentDescription, modifier, tint.value.toLong(), currentComposer, 0, 0)

/** Compiled form with the tint as a Color value (androidx-named compiled callers). */
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, default: Int) =
    Icon(imageVector, contentDescription, modifier, tint.value.toLong(), composer, changed, default)

/** Compiled form; bit i of [default] set: parameter i takes its default (tint: LocalContentColor). */
@JvmName("Icon")
fun Icon(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
    emitIcon(imageVector.name, imageVector.defaultWidth.value, imageVector.defaultHeight.value, contentDescription, modifier, tint, composer, default)

@JvmName("Icon")
@Suppress("UNUSED_PARAMETER")
fun Icon(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
    emitIcon(painter.identity, 24f, 24f, contentDescription, modifier, tint, composer, default)

private fun emitIcon(name: String, widthDp: Float, heightDp: Float, description: String?, modifier: Modifier?, tint: Long, composer: Composer, default: Int) {
    val shownTint = if (default and 8 != 0) composer.consume(LocalContentColor) else Color(tint.toULong())
    val alpha = if (shownTint.isSpecified) shownTint.alpha else 1f
    emitView(composer, { ctx -> IconView(ctx) }, (if (default and 4 != 0) null else modifier) ?: Modifier, { view ->
        val density = view.resources.displayMetrics.density
        val colour = placeholderColour(name)
        view.setImageDrawable(GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = 4 * density
            setColor(colour)
            this.alpha = (alpha * 255).roundToInt()
            setSize((widthDp * density).roundToInt(), (heightDp * density).roundToInt())
        })
        view.scaleType = ImageView.ScaleType.FIT_CENTER
        view.contentDescription = if (default and 2 != 0) null else description
        view.tag = name
    })
}

/** An icon's view: in a clickable view with no text (a button of this icon alone) it writes its description on its square, widened to fit (past a fixed size). */
private class IconView(context: Context) : ImageView(context) {
    private val ink = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics)
        color = 0xDE000000.toInt()
    }

    private val word: String?
        get() {
            var button: View = this
            while (!button.isClickable) button = button.parent as? View ?: return null
            return (contentDescription?.toString() ?: (tag as? String)?.substringAfterLast('.'))?.takeIf { it.isNotBlank() && !hasText(button) }
        }

    private fun hasText(v: View): Boolean = v.visibility == VISIBLE &&
        (v is TextView && v.text.isNotEmpty() || v is ViewGroup && (0 until v.childCount).any { hasText(v.getChildAt(it)) })

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val word = word ?: return
        setMeasuredDimension(maxOf(measuredWidth, ink.measureText(word).roundToInt() + px(12.dp)), measuredHeight)
    }

    override fun onDraw(canvas: Canvas) {
        val word = word ?: return super.onDraw(canvas)
        val square = drawable ?: return super.onDraw(canvas)
        val bounds = square.copyBounds()
        square.setBounds(0, 0, width, height)
        square.draw(canvas)
        square.bounds = bounds
        canvas.drawText(word, width / 2f, height / 2f - (ink.ascent() + ink.descent()) / 2, ink)
    }
}

/** An opaque, mid-light colour of its own for each icon name. */
private fun placeholderColour(name: String): Int {
    val hue = ((name.hashCode().toLong() and 0xFFFFFFFFL) % 360).toFloat()
    return android.graphics.Color.HSVToColor(floatArrayOf(hue, 0.55f, 0.8f))
}

/** Icon of any form the code passes (ImageVector, Painter, or another icon value). */
fun Icon(icon: Any?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, default: Int) =
    when (icon) {
        is ImageVector -> Icon(icon, contentDescription, modifier, tint, composer, changed, default)
        is Painter -> Icon(icon, contentDescription, modifier, tint, composer, changed, default)
        else -> emitIcon(icon.toString(), 24f, 24f, contentDescription, modifier, tint, composer, default)
    }

fun Icon(icon: Any?, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer, changed: Int, default: Int) =
    Icon(icon, contentDescription, modifier, tint.value.toLong(), composer, changed, default)

@Composable
fun Icon(icon: Any?, contentDescription: String?, modifier: Modifier = Modifier, tint: Color = LocalContentColor.current) =
    Icon(icon, contentDescription, modifier, tint.value.toLong(), currentComposer, 0, 0)

/** Compiled form of IconButton: a clickable 48dp box centring its content (colors default). */
fun IconButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, colors: Any?, interactionSource: Any?, content: Any,
    composer: Composer, changed: Int, default: Int,
) {
    val isEnabled = default and 4 != 0 || enabled
    // colors and interactionSource are ignored here, whereas material3 takes the content colour
    // from colors.
    emitView(composer, { ctx -> LinearLayout(ctx) }, (if (default and 2 != 0) null else modifier) ?: Modifier, { view ->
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
