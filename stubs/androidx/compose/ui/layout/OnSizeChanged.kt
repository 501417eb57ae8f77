// Stands in for Compose UI's onSizeChanged: called with the view's size in pixels after each layout
// that changes it.
package androidx.compose.ui.layout

import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.unit.IntSize

private class SizeChangedElement(val onSizeChanged: (IntSize) -> Unit) : ViewModifier {
    private val listener = View.OnLayoutChangeListener { _, l, t, r, b, ol, ot, or, ob ->
        if (r - l != or - ol || b - t != ob - ot) onSizeChanged(IntSize(r - l, b - t))
    }

    override fun apply(view: View) = view.addOnLayoutChangeListener(listener)
    override fun reset(view: View) = view.removeOnLayoutChangeListener(listener)
}

fun Modifier.onSizeChanged(onSizeChanged: (IntSize) -> Unit): Modifier = this then SizeChangedElement(onSizeChanged)
