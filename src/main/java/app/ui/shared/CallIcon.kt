package app.ui.shared

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp

/**
 * Set on the first call of getCallIcon and returned on later calls.
 */
private var callIcon: ImageVector? = null

/** Material's Call handset icon (Icons.Filled.Call), built once. */
fun getCallIcon(): ImageVector = callIcon ?: ImageVector.Builder("Filled.Call", 24.dp, 24.dp, 24f, 24f).addPath(
    PathBuilder().apply {
        // Coordinates are in the 24 by 24 viewport given to the builder. Scaling them without
        // changing the viewport moves the glyph.
        moveTo(6.62f, 10.79f); curveToRelative(1.44f, 2.83f, 3.76f, 5.14f, 6.59f, 6.59f); lineToRelative(2.2f, -2.2f)
        curveToRelative(0.27f, -0.27f, 0.67f, -0.36f, 1.02f, -0.24f); curveToRelative(1.12f, 0.37f, 2.33f, 0.57f, 3.57f, 0.57f)
        curveToRelative(0.55f, 0f, 1f, 0.45f, 1f, 1f); verticalLineTo(20f); curveToRelative(0f, 0.55f, -0.45f, 1f, -1f, 1f)
        curveToRelative(-9.39f, 0f, -17f, -7.61f, -17f, -17f); curveToRelative(0f, -0.55f, 0.45f, -1f, 1f, -1f); horizontalLineTo(7.5f)
        curveToRelative(0.55f, 0f, 1f, 0.45f, 1f, 1f); curveToRelative(0f, 1.25f, 0.2f, 2.45f, 0.57f, 3.57f)
        curveToRelative(0.11f, 0.35f, 0.03f, 0.74f, -0.25f, 1.02f); lineToRelative(-2.2f, 2.2f); close()
    }.nodes,
    fill = SolidColor(Color.Black),
).build().also { callIcon = it }
