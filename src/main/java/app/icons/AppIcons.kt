package app.icons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/** Vector icons the app draws itself, each built once. */
object AppIcons {
    private var status: ImageVector? = null

    /** A check mark ("Filled.Check"), shown in the verified card's status circle. */
    @JvmStatic
    fun statusIcon(): ImageVector {
        status?.let { return it }
        val path = PathBuilder()
        path.moveTo(9.0f, 16.17f)
        path.lineTo(4.83f, 12.0f)
        path.lineToRelative(-1.42f, 1.41f)
        path.lineTo(9.0f, 19.0f)
        path.lineTo(21.0f, 7.0f)
        path.lineToRelative(-1.41f, -1.41f)
        path.close()
        val builder = ImageVector.Builder(
            name = "Filled.Check", defaultWidth = 24.0f.dp, defaultHeight = 24.0f.dp, viewportWidth = 24.0f, viewportHeight = 24.0f,
        )
        builder.addPath(path.nodes, fill = SolidColor(Color.Black))
        return builder.build().also { status = it }
    }
}
