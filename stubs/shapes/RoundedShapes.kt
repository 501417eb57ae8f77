// Stands in for Compose foundation's RoundedCornerShape(dp) and CircleShape under invented names.
package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object RoundedShapes {
    fun rounded(radius: Float): Shape = RoundedCornerShape(Dp(radius))

    val circle: Shape get() = CircleShape
}
