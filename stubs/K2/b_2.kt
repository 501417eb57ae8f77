// Stands in for R8's holder of a material-icons getter: y() is Icons.AutoMirrored.Filled.ArrowBack
// (its callers describe it with the "back" string), built once.
package K2

import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

object b_2 {
    private var icon: ImageVector? = null

    @JvmStatic
    fun y(): i0.g_2 = icon ?: ImageVector.Builder("AutoMirrored.Filled.ArrowBack", 24.dp, 24.dp, 24f, 24f, autoMirror = true).addPath(
        PathBuilder().apply {
            moveTo(20f, 11f)
            horizontalLineTo(7.83f)
            lineToRelative(5.59f, -5.59f)
            lineTo(12f, 4f)
            lineToRelative(-8f, 8f)
            lineToRelative(8f, 8f)
            lineToRelative(1.41f, -1.41f)
            lineTo(7.83f, 13f)
            horizontalLineTo(20f)
            verticalLineToRelative(-2f)
            close()
        }.nodes,
        fill = SolidColor(Color.Black),
    ).build().also { icon = it }
}
