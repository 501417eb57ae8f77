// Stands in for R8's name of Compose UI's AndroidComposeView (also platform.FocusOwnerView): a
// FrameLayout; t0 holds the listeners run when applying changes ends, v() the bounds of the focused
// content in this view (null when nothing inside it has focus).
package v0

import android.content.Context
import android.widget.FrameLayout
import androidx.compose.ui.geometry.Rect
import vector.MutableVector

open class s_2(context: Context) : FrameLayout(context) {
    @JvmField
    val t0 = MutableVector<() -> Unit>(arrayOfNulls(16))

    fun v(): Rect? {
        val focused = findFocus()
        if (focused == null || focused === this) return null
        val bounds = android.graphics.Rect()
        focused.getDrawingRect(bounds)
        offsetDescendantRectToMyCoords(focused, bounds)
        return Rect(bounds.left.toFloat(), bounds.top.toFloat(), bounds.right.toFloat(), bounds.bottom.toFloat())
    }
}
