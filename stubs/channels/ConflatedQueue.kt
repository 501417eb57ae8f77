// Stands in for kotlinx.coroutines' internal ConflatedBufferedChannel under the invented name
// channels.ConflatedQueue: a channel of the given capacity that never suspends senders but drops
// the oldest or the latest element when full (handed on to the real Channel(capacity, overflow)).
package channels

class ConflatedQueue(capacity: Int, onBufferOverflow: Overflow?, onUndeliveredElement: ((Any?) -> Unit)?) :
    BufferedQueue(capacity, checked(onBufferOverflow), onUndeliveredElement)

/**
 * Capacity below 1 is not rejected here; ConflatedBufferedChannel requires at least 1.
 */
private fun checked(onBufferOverflow: Overflow?): Overflow {
    requireNotNull(onBufferOverflow) { "onBufferOverflow" }
    require(onBufferOverflow != Overflow.SUSPEND) { "This implementation does not support suspension for senders, use BufferedQueue instead" }
    return onBufferOverflow
}
