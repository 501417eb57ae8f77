// Stands in for Compose UI's pointerInput and PointerInputScope. The block runs once when the
// modifier reaches its view; the gesture detectors it calls (foundation.gestures) register their
// handlers on the scope and return, and the view's touch events are handed to every scope on it.
package androidx.compose.ui.input.pointer

import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.geometry.Offset
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.startCoroutine

class PointerInputChange(val position: Offset)

class PointerInputScope internal constructor() {
    /** Handlers registered by the detectors; each gets every touch event of the view. */
    val handlers = ArrayList<(MotionEvent) -> Unit>()
}

private val scopesByView = WeakHashMap<View, MutableList<PointerInputScope>>()

private class PointerInputElement(val keys: List<Any?>, val block: suspend PointerInputScope.() -> Unit) : ViewModifier {
    private val scope = PointerInputScope().also { s ->
        block.startCoroutine(s, Continuation(EmptyCoroutineContext) { it.getOrThrow() })
    }

    override fun apply(view: View) {
        val scopes = scopesByView.getOrPut(view) { ArrayList() }
        scopes.add(scope)
        view.setOnTouchListener { _, event ->
            scopesByView[view]?.toList()?.forEach { s -> s.handlers.forEach { it(event) } }
            true
        }
    }

    override fun reset(view: View) {
        scopesByView[view]?.remove(scope)
    }

    override fun equals(other: Any?) = other is PointerInputElement && other.keys == keys && other.block.javaClass == block.javaClass
    override fun hashCode() = keys.hashCode()
}

fun Modifier.pointerInput(key1: Any?, key2: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
    this then PointerInputElement(listOf(key1, key2), block)

fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier =
    this then PointerInputElement(listOf(key1), block)
