// Stands in for Compose UI text's AndroidTextPaint.setAlpha extension: NaN leaves the paint's
// alpha, anything else is clamped to 0..1 and applied.
package app.text

import android.text.TextPaint
import kotlin.math.roundToInt

fun TextPaint.applyAlpha(alpha: Float) {
    if (!alpha.isNaN()) this.alpha = (alpha.coerceIn(0f, 1f) * 255).roundToInt()
}
