package app.messages

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Filled on the first call, so later calls skip the path build. The bubble spans x 2..22 and y
 * 3..17 of the 24-unit viewport, with the tail reaching down to y 21.
 */
private var logo: ImageVector? = null

/** The messages logo: a speech bubble with a tail at its lower left, built once. */
fun logoIcon(): ImageVector = logo ?: ImageVector.Builder(
    name = "MessagesLogo", defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f,
).addPath(
    PathBuilder().moveTo(4f, 3f).horizontalLineTo(20f).curveTo(21.1f, 3f, 22f, 3.9f, 22f, 5f).verticalLineTo(15f)
        .curveTo(22f, 16.1f, 21.1f, 17f, 20f, 17f).horizontalLineTo(8f).lineTo(4f, 21f).verticalLineTo(17f)
        .curveTo(2.9f, 17f, 2f, 16.1f, 2f, 15f).verticalLineTo(5f).curveTo(2f, 3.9f, 2.9f, 3f, 4f, 3f).close().nodes,
    fill = SolidColor(Color.Black),
).build().also { logo = it }
