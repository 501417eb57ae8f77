// Stands in for the iterator of kotlin stdlib's GeneratorSequence (internal), as R8 named it.
package app.generator

import app.sequence.ComposedSequence

/** Starts from the sequence's seed function (its upstream) and applies nextFunction until it gives null. */
internal class GeneratorIterator(private val sequence: ComposedSequence) : Iterator<Any?> {
    private var nextItem: Any? = null
    /** -2 before the seed, -1 not computed, 0 ended, 1 holding nextItem. */
    private var nextState = -2

    private fun calcNext() {
        @Suppress("UNCHECKED_CAST")
        nextItem = if (nextState == -2) (sequence.upstream as () -> Any?)() else sequence.nextFunction(nextItem)
        nextState = if (nextItem == null) 0 else 1
    }

    override fun hasNext(): Boolean {
        if (nextState < 0) calcNext()
        return nextState == 1
    }

    override fun next(): Any? {
        if (nextState < 0) calcNext()
        if (nextState == 0) throw NoSuchElementException()
        val result = nextItem
        nextState = -1
        return result
    }
}
