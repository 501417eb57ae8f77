// Stands in for Compose UI's pointer input under invented names in package pointer: an event (its
// changes), the passes an event goes through, the empty event, and the node that runs a suspending
// pointer-input block. The stand-in's views get their touches from Android directly, so the node
// only keeps the event it was last given.
package pointer

import modifier.Node

class PointerEvent(val changes: List<Any?>)

enum class PointerEventPass { Initial, Main, Final }

object PointerInputDefaults {
    @JvmField val EMPTY_EVENT = PointerEvent(emptyList())
}

class SuspendingPointerInputNode(val key1: Any?, val key2: Any?, val keys: Array<Any?>?, val block: Any?) : Node() {
    var currentEvent: PointerEvent = PointerInputDefaults.EMPTY_EVENT

    /**
     * Ignores pass and bounds and never runs block, unlike Compose.
     */
    fun onPointerEvent(event: PointerEvent, pass: PointerEventPass, bounds: Long) {
        currentEvent = event
    }

    fun onCancelPointerInput() {
        currentEvent = PointerInputDefaults.EMPTY_EVENT
    }
}
