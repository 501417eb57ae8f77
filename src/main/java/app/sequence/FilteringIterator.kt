/*
 * Iterates an upstream while tracking state -1 (not fetched), 0 (ended) or 1 (item ready in
 * current). Kind 0 keeps only items whose predicate result equals the filtered sequence's
 * matchValue; kind 1 passes items until the first one failing the predicate. Both fetch lazily
 * from hasNext or next.
 */
package app.sequence

import java.util.NoSuchElementException

internal class FilteringIterator private constructor(private val kind: Int, private val owner: Any, private val iterator: Iterator<Any?>) : Iterator<Any?> {
    private var state = -1
    private var current: Any? = null

    constructor(filtered: FilteredSequence) : this(0, filtered, filtered.upstream.iterator())
    constructor(composed: ComposedSequence) : this(1, composed, @Suppress("UNCHECKED_CAST") (composed.upstream as ComposableSequence<Any?>).iterator())

    /**
     * Skips items until one's predicate result equals matchValue; exhausting the upstream sets
     * state 0.
     */
    private fun advanceFiltered() { while (iterator.hasNext()) { val item = iterator.next(); val filtered = owner as FilteredSequence; if ((filtered.predicate(item) as Boolean) == filtered.matchValue) { current = item; state = 1; return } }; state = 0 }
    /**
     * Once an item fails the predicate, state 0 is permanent, so later upstream items are never
     * read.
     */
    private fun advanceTakeWhile() {
        if (iterator.hasNext()) {
            val item = iterator.next()
            @Suppress("UNCHECKED_CAST")
            val predicate = (owner as ComposedSequence).nextFunction as (Any?) -> Boolean
            if (predicate(item)) {
                state = 1; current = item; return
            }
        }
        state = 0
    }

    override fun hasNext(): Boolean = if (kind == 0) { if (state == -1) advanceFiltered(); state == 1 } else { if (state == -1) advanceTakeWhile(); state == 1 }
    /**
     * Clears current and returns to -1 after each item, so the next call fetches anew; an ended
     * state throws NoSuchElementException.
     */
    override fun next(): Any? { if (kind == 0) { if (state == -1) advanceFiltered(); if (state == 0) throw NoSuchElementException(); val item = current; current = null; state = -1; return item } else { if (state == -1) advanceTakeWhile(); if (state == 0) throw NoSuchElementException(); val item = current; current = null; state = -1; return item } }
}
