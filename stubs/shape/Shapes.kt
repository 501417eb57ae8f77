// Stands in for Compose foundation's shape factories under the invented name shape.Shapes:
// CircleShape, RoundedCornerShape(dp) and RoundedCornerShape(topStart, topEnd, 0, 0). Shapes are
// carried, not drawn, here.
package shape

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** A rounded shape whose bottom corners are square. */
data class TopRoundedShape(val topStart: Dp, val topEnd: Dp) : Shape

/**
 * roundedTop gives a TopRoundedShape, not Compose's RoundedCornerShape.
 */
object Shapes {
    @JvmField
    val CIRCLE: Shape = CircleShape

    /** Every corner rounded by [radius] dp. */
    @JvmStatic
    fun rounded(radius: Float): Shape = RoundedCornerShape(radius.dp)

    /** The top corners rounded by [topStart] and [topEnd] dp, the bottom ones square. */
    @JvmStatic
    fun roundedTop(topStart: Float, topEnd: Float): Shape = TopRoundedShape(topStart.dp, topEnd.dp)
}
