package app.avatar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp

/**
 * A round avatar of [size]: the first letter of [name] on the surface-variant colour (photos
 * are not loaded; [photoUri] is kept for callers). With [showInitial] false the circle is empty.
 */
@Composable
fun Avatar(photoUri: String?, name: String, showInitial: Boolean, modifier: Modifier?, size: Dp) {
    val colors = MaterialTheme.colorScheme
    // The clip and the background share the circle shape, so the fill matches the outline. A null
    // modifier starts from an empty Modifier.
    Box(
        modifier = (modifier ?: Modifier).size(size).clip(CircleShape).background(colors.surfaceVariant, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        // Leading blanks are skipped; for example, " ann" shows "A", and an empty or blank name
        // shows "#".
        val initial = name.trim().firstOrNull()?.uppercaseChar()?.toString() ?: "#"
        if (showInitial) Text(initial, color = colors.onSurfaceVariant)
    }
}
