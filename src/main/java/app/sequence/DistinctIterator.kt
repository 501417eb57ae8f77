/*
 * Yields source elements whose key, from keySelector, has not been seen before, keeping the first
 * of each key. A four-state machine fetches ahead only when asked, so hasNext and next may be
 * called in any order.
 */
package app.sequence

import java.util.HashSet

internal class DistinctIterator<T, K>(private val source: Iterator<T>, private val keySelector: (T) -> K) : Iterator<T> {
    private var state = State.NotReady
    private var nextValue: T? = null
    /**
     * Holds every key returned so far for the iterator's lifetime; with a lowercase key, "a", "A",
     * "b" yields "a" and "b".
     */
    private val seenKeys = HashSet<K>()

    private fun advance() {
        while (source.hasNext()) {
            val next = source.next()
            val key = keySelector(next)
            if (seenKeys.add(key)) {
                nextValue = next
                state = State.ReadyToReturn
                return
            }
        }
        state = State.AtEnd
    }

    override fun hasNext(): Boolean = when (state) {
        State.ReadyToReturn -> true
        State.AtEnd -> false
        State.Failed -> throw IllegalArgumentException("hasNext called when the iterator is in the FAILED state.")
        // State is set to Failed before advancing, so if source or keySelector throws, the
        // iterator stays Failed and later hasNext calls throw.
        State.NotReady -> { state = State.Failed; advance(); state == State.ReadyToReturn }
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T = when (state) {
        // Handing out the value resets to NotReady, so the following call fetches again.
        State.ReadyToReturn -> { state = State.NotReady; nextValue as T }
        State.AtEnd -> throw NoSuchElementException()
        else -> { state = State.Failed; advance(); if (state == State.ReadyToReturn) { state = State.NotReady; nextValue as T } else throw NoSuchElementException() }
    }

    private enum class State { NotReady, ReadyToReturn, AtEnd, Failed }
}
