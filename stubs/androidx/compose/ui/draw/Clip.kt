// Stands in for Compose UI's clip / clipToBounds (and the clip of graphicsLayer): the view clips
// its content to its bounds (the shape's outline is not drawn).
package androidx.compose.ui.draw

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

private data class ClipElement(val shape: Shape) : ViewModifier {
    override fun apply(view: View) {
        (view as? ViewGroup)?.clipChildren = true
        // Shape unused; Compose clips to the shape itself.
        view.clipToOutline = true
    }

    override fun reset(view: View) {
        view.clipToOutline = false
    }
}

fun Modifier.clip(shape: Shape): Modifier = this then ClipElement(shape)

fun Modifier.clipToBounds(): Modifier = clip(RectangleShape)
