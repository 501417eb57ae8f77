// Stands in for Compose UI text's Color.modulate(alpha) under an invented name: a packed colour
// with its alpha multiplied (unchanged for NaN or alpha >= 1).
package util

import androidx.compose.ui.graphics.Color

object AlphaUtils {
    fun multiplyAlpha(alpha: Float, color: Long): Long {
        if (alpha.isNaN() || alpha >= 1f) return color
        val c = Color(color.toULong())
        return c.copy(alpha = c.alpha * alpha).value.toLong()
    }
}
