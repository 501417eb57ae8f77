// Stands in for Compose foundation's RoundedCornerShape and CircleShape (shapes are not drawn here:
// a clipped view clips to its bounds).
package androidx.compose.foundation.shape

import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

data class RoundedCornerShape(val size: Dp) : Shape

val CircleShape: Shape = object : Shape {
    override fun toString() = "CircleShape"
}

/** RoundedCornerShape(percent): corners a percentage of the shorter side. */
data class RoundedCornerPercentShape(val percent: Int) : Shape

/**
 * Takes any percent here, whereas Compose requires 0 to 100.
 */
fun RoundedCornerShape(percent: Int): Shape = RoundedCornerPercentShape(percent)
