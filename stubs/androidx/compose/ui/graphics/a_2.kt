// Stands in for R8's holder of Compose UI's graphicsLayer$default (pruned to the arguments the app
// passes: three floats, shape, clip and the mask). Only the clip shows: a clip to the shape.
package androidx.compose.ui.graphics

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip

object a_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier, scaleX: Float, scaleY: Float, alpha: Float, shape: Shape?, clip: Boolean, mask: Int): V.q_2 =
        (if (clip) modifier.clip(if (mask and (1 shl 11) != 0) RectangleShape else shape ?: RectangleShape) else modifier) as V.q_2
}
