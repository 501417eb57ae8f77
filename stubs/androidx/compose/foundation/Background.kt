// Stands in for Compose foundation's background modifier: the view's background becomes the colour
// (a SolidColor brush gives its colour; other brushes, drawn by shaders in Compose, are not shown).
// The shape is not drawn.
package androidx.compose.foundation

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.toArgb

private data class BackgroundElement(val argb: Int?, val shape: Shape) : ViewModifier {
    override fun apply(view: View) {
        if (argb != null) view.background = ColorDrawable(argb)
    }

    override fun reset(view: View) {
        view.background = null
    }
}

fun Modifier.background(color: Color, shape: Shape = RectangleShape): Modifier =
    this then BackgroundElement(color.toArgb(), shape)

fun Modifier.background(brush: Brush, shape: Shape = RectangleShape, alpha: Float = 1f): Modifier =
    this then BackgroundElement((brush as? c0.S_2)?.let { Color(it.color.toULong()).copy(alpha = alpha).toArgb() }, shape)
