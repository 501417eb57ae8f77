/*
 * A sequence whose iterator is picked by kind: 0 gives distinct-by-key over a filtered upstream, 1
 * a generator, 2 take-while, and any other value mapping. upstream and nextFunction mean different
 * things per kind, and each iterator() call builds a fresh iterator.
 */
package app.sequence

import app.generator.GeneratorIterator

internal class ComposedSequence(private val kind: Int, val upstream: Any, val nextFunction: (Any?) -> Any?) : ComposableSequence<Any?> {
    /**
     * An upstream sequence with a predicate always means take-while (kind 2).
     */
    constructor(upstream: ComposableSequence<Any?>, nextFunction: (Any?) -> Any?) : this(2, upstream, nextFunction)
    /**
     * A seed function with a step function always means a generator (kind 1).
     */
    constructor(seedFunction: () -> Any?, getNextValue: (Any?) -> Any?) : this(1, seedFunction, getNextValue)

    override fun iterator(): Iterator<Any?> = when (kind) {
        // Distinct
        0 -> {
            @Suppress("UNCHECKED_CAST")
            DistinctIterator(FilteringIterator(upstream as FilteredSequence), nextFunction as (Any?) -> Any)
        }
        // Generator
        1 -> GeneratorIterator(this)
        // TakeWhile
        2 -> FilteringIterator(this)
        // Mapping
        else -> ComposedSequenceIterator(this)
    }
}
