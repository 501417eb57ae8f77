/*
 * Draws the logo icon centered in a box that fills its parent, tinted with the theme's surface
 * color and without a content description.
 */
package app.messages

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

class LogoContent(
    private val logoSize: Dp,
) {
    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = logoIcon(),
                contentDescription = null,
                modifier = Modifier.size(logoSize * 0.52f),
                tint = MaterialTheme.colorScheme.surface,
            )
        }
    }
}
