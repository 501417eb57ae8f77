// Stands in for Compose UI's zIndex and foundation's offset { }: the view's elevation order and
// translation in pixels.
package androidx.compose.ui

import android.view.View
import androidx.compose.ui.unit.IntOffset

private data class ZIndexElement(val zIndex: Float) : ViewModifier {
    override fun apply(view: View) { view.z = zIndex }
    override fun reset(view: View) { view.z = 0f }
}

fun Modifier.zIndex(zIndex: Float): Modifier = this then ZIndexElement(zIndex)

internal class OffsetElement(val offset: () -> IntOffset) : ViewModifier {
    override fun apply(view: View) {
        val o = offset()
        view.translationX = o.x.toFloat()
        view.translationY = o.y.toFloat()
    }

    override fun reset(view: View) {
        view.translationX = 0f
        view.translationY = 0f
    }
}
