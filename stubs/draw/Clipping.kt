// Stands in for Compose UI's clip under an invented name.
package draw

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

object Clipping {
    fun clip(modifier: Modifier, shape: Shape): V.q_2 = modifier.clip(shape) as V.q_2
}
