// Stands in for R8's holder of a material-icons getter: G() is Icons.Filled.MoreVert (which icon
// R8's name stands for is not certain), built once.
package a

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object a_2 {
    private var icon: ImageVector? = null

    @JvmStatic
    fun G(): i0.g_2 = icon ?: ImageVector.Builder("Filled.MoreVert", 24.dp, 24.dp, 24f, 24f).addPath(
        PathBuilder().apply {
            for (top in floatArrayOf(4f, 10f, 16f)) {
                moveTo(12f, top)
                curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f)
                reflectiveCurveToRelative(0.9f, 2f, 2f, 2f)
                reflectiveCurveToRelative(2f, -0.9f, 2f, -2f)
                reflectiveCurveToRelative(-0.9f, -2f, -2f, -2f)
                close()
            }
        }.nodes,
        fill = SolidColor(Color.Black),
    ).build().also { icon = it }
}
