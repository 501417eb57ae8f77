// Stands in for Compose foundation's detectTapGestures and detectVerticalDragGestures: handlers on
// the pointer scope that read the view's touch events (a press released within the touch slop is a
// tap; a vertical move past it is a drag); and awaitEachGesture / awaitFirstDown, which await them.
package androidx.compose.foundation.gestures

import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.math.abs

/**
 * Fixed pixels; Compose takes the slop from ViewConfiguration, which scales with density.
 */
private const val SLOP_PX = 16f

/**
 * Returns after adding its handler; in Compose this suspends until the pointer input is cancelled.
 */
suspend fun PointerInputScope.detectTapGestures(onTap: ((Offset) -> Unit)? = null) {
    var down: Offset? = null
    handlers.add { e ->
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> down = Offset(e.x, e.y)
            MotionEvent.ACTION_MOVE -> down?.let { if (abs(e.y - it.y) > SLOP_PX || abs(e.x - it.x) > SLOP_PX) down = null }
            MotionEvent.ACTION_UP -> { if (down != null) onTap?.invoke(Offset(e.x, e.y)); down = null }
            MotionEvent.ACTION_CANCEL -> down = null
        }
    }
}

suspend fun PointerInputScope.detectVerticalDragGestures(
    onDragStart: (Offset) -> Unit = {},
    onDragEnd: () -> Unit = {},
    onDragCancel: () -> Unit = {},
    onVerticalDrag: (PointerInputChange, Float) -> Unit,
) {
    var down: Offset? = null
    var lastY = 0f
    var dragging = false
    handlers.add { e ->
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> { down = Offset(e.x, e.y); dragging = false }
            MotionEvent.ACTION_MOVE -> {
                val start = down
                if (!dragging && start != null && abs(e.y - start.y) > SLOP_PX) {
                    dragging = true
                    lastY = e.y
                    onDragStart(Offset(e.x, e.y))
                } else if (dragging) {
                    onVerticalDrag(PointerInputChange(Offset(e.x, e.y)), e.y - lastY)
                    lastY = e.y
                }
            }
            MotionEvent.ACTION_UP -> { if (dragging) onDragEnd(); dragging = false; down = null }
            MotionEvent.ACTION_CANCEL -> { if (dragging) onDragCancel(); dragging = false; down = null }
        }
    }
}

/** Runs [block] for one gesture after another (R8: c1.b_2.d). */
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    while (true) awaitPointerEventScope(block)
}

/** The first pointer that is down (R8: p.S0_2.c). */
@Suppress("UNUSED_PARAMETER")
suspend fun AwaitPointerEventScope.awaitFirstDown(requireUnconsumed: Boolean = true, pass: PointerEventPass = PointerEventPass.Main): PointerInputChange {
    while (true) awaitPointerEvent(pass).changes.firstOrNull { it.pressed }?.let { return it }
}
