package elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Small visuals of the message rows: a contact's round avatar and the copy icon. */
object Visuals {
    /**
     * Filled by the first copyIcon call and returned as-is afterwards.
     */
    private var copy: ImageVector? = null

    /**
     * A circle of [size] dp showing the first letter of [name] (of [title] when the name is blank,
     * "#" when both are); a [highlighted] avatar takes the primary colour.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun avatar(title: String, name: String, highlighted: Boolean, modifier: Modifier?, size: Float, composer: Composer, changed: Int) {
        // For name "  ann" and title "Bob" this gives "A". For name "" and title " " it gives "#",
        // since the trimmed title has no first character.
        val initial = name.ifBlank { title }.trim().firstOrNull()?.uppercaseChar()?.toString() ?: "#"
        val scheme = MaterialTheme.colorScheme
        val container = if (highlighted) scheme.primary else scheme.surfaceVariant
        // A null modifier falls back to Modifier. Clipping comes before background so the fill is
        // round.
        Box(
            modifier = (modifier ?: Modifier).size(Dp(size)).clip(CircleShape).background(container),
            contentAlignment = Alignment.Center,
        ) {
            // Text colour pairs with the container: onPrimary on primary, onSurfaceVariant on
            // surfaceVariant.
            Text(initial, color = if (highlighted) scheme.onPrimary else scheme.onSurfaceVariant)
        }
    }

    /** Material's ContentCopy icon (Icons.Filled.ContentCopy), built once. */
    @JvmStatic
    fun copyIcon(): ImageVector = copy ?: ImageVector.Builder("Filled.ContentCopy", 24.dp, 24.dp, 24f, 24f).addPath(
        PathBuilder().apply {
            // The sheet behind, then the front sheet.
            moveTo(16f, 1f); lineTo(4f, 1f); curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f); verticalLineToRelative(14f)
            // The back sheet is drawn only as its top and left edges: an L two units thick, from x
            // 2 to 16 and y 1 to 17.
            horizontalLineToRelative(2f); lineTo(4f, 3f); horizontalLineToRelative(12f); lineTo(16f, 1f); close()
            // The front sheet spans x 6 to 21 and y 5 to 23 of the 24-unit viewport, with corners
            // rounded by 2.
            moveTo(19f, 5f); lineTo(8f, 5f); curveToRelative(-1.1f, 0f, -2f, 0.9f, -2f, 2f); verticalLineToRelative(14f)
            curveToRelative(0f, 1.1f, 0.9f, 2f, 2f, 2f); horizontalLineToRelative(11f); curveToRelative(1.1f, 0f, 2f, -0.9f, 2f, -2f)
            lineTo(21f, 7f); curveToRelative(0f, -1.1f, -0.9f, -2f, -2f, -2f); close()
        }.nodes,
        fill = SolidColor(Color.Black),
    ).build().also { copy = it }
}
