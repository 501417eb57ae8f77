// Stands in for Compose UI graphics' Rect.toAndroidRectF under an invented name.
package graphics

import android.graphics.RectF
import geometry.Bounds

object RectConversions {
    @JvmStatic
    fun toRect(bounds: Bounds): RectF = RectF(bounds.left, bounds.start, bounds.right, bounds.end)
}
