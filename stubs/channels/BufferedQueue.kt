// Stands in for kotlinx.coroutines' internal BufferedChannel under the invented name
// channels.BufferedQueue: a channel of the given capacity (0 rendezvous, Int.MAX_VALUE unlimited)
// whose senders suspend when it is full; every call is handed on to the real Channel(capacity).
package channels

import kotlinx.coroutines.channels.Channel

open class BufferedQueue internal constructor(
    capacity: Int,
    onBufferOverflow: Overflow,
    onUndeliveredElement: ((Any?) -> Unit)?,
) : Channel<Any?> by Channel(capacity, onBufferOverflow, onUndeliveredElement) {
    constructor(capacity: Int, onUndeliveredElement: ((Any?) -> Unit)?) : this(capacity, Overflow.SUSPEND, onUndeliveredElement)
}
