// Stands in for Compose UI's pointerInput, PointerInputScope and AwaitPointerEventScope. The block
// runs once when the modifier reaches its view; the gesture detectors it calls (foundation.gestures)
// register their handlers on the scope and return, or await the view's touch events one by one; the
// view's touch events are handed to every scope on it.
package androidx.compose.ui.input.pointer

import android.view.MotionEvent
import android.view.View
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.geometry.Offset
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.startCoroutine
import kotlin.coroutines.suspendCoroutine

/** One pointer in an event: its id, position and whether it is down (R8's names a, c as a packed Offset, d). */
class PointerInputChange(val position: Offset, val id: Long = 0, val pressed: Boolean = true) {
    val a: Long get() = id
    val c: Long get() = (position.x.toRawBits().toLong() shl 32) or (position.y.toRawBits().toLong() and 0xFFFFFFFFL)
    val d: Boolean get() = pressed
}

/** A touch event as the changes of its pointers (R8's name of changes: a). */
class PointerEvent(val changes: List<PointerInputChange>) {
    val a: List<PointerInputChange> get() = changes
}

/** Also o0.j_2. */
enum class PointerEventPass { Initial, Main, Final }

/** Also o0.A_2 (`a` is awaitPointerEvent). */
class AwaitPointerEventScope internal constructor(private val scope: PointerInputScope) {
    /**
     * Pass is ignored; Compose delivers each event through Initial, Main and Final passes.
     */
    suspend fun awaitPointerEvent(pass: PointerEventPass = PointerEventPass.Main): PointerEvent =
        suspendCoroutine { scope.waiting = it }

    suspend fun a(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)
}

/** Also o0.C. */
class PointerInputScope internal constructor() {
    /** Handlers registered by the detectors; each gets every touch event of the view. */
    val handlers = ArrayList<(MotionEvent) -> Unit>()
    internal var waiting: kotlin.coroutines.Continuation<PointerEvent>? = null

    suspend fun <R> awaitPointerEventScope(block: suspend AwaitPointerEventScope.() -> R): R = AwaitPointerEventScope(this).block()

    /** Hands the event to the handlers, then resumes the block awaiting the next event, if one is. */
    internal fun deliver(e: MotionEvent) {
        handlers.forEach { it(e) }
        val up = e.actionMasked == MotionEvent.ACTION_UP || e.actionMasked == MotionEvent.ACTION_CANCEL
        val event = PointerEvent((0 until e.pointerCount).map { i ->
            val lifted = up || (e.actionMasked == MotionEvent.ACTION_POINTER_UP && i == e.actionIndex)
            PointerInputChange(Offset(e.getX(i), e.getY(i)), e.getPointerId(i).toLong(), !lifted)
        })
        waiting?.let { waiting = null; it.resume(event) }
    }
}

private val scopesByView = WeakHashMap<View, MutableList<PointerInputScope>>()

private class PointerInputElement(val keys: List<Any?>, val block: suspend PointerInputScope.() -> Unit) : ViewModifier {
    // The block starts as the element is made and is never cancelled; Compose cancels it when keys
    // change or the node detaches.
    private val scope = PointerInputScope().also { s ->
        block.startCoroutine(s, Continuation(EmptyCoroutineContext) { it.getOrThrow() })
    }

    override fun apply(view: View) {
        val scopes = scopesByView.getOrPut(view) { ArrayList() }
        scopes.add(scope)
        view.setOnTouchListener { _, event ->
            scopesByView[view]?.toList()?.forEach { s -> s.deliver(event) }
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
