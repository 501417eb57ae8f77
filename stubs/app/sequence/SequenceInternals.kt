// Stands in for kotlin stdlib's internal sequence classes that R8 merged into app.sequence:
// Sequence (ComposableSequence), FilteringSequence (FilteredSequence), TransformingSequence's
// iterator (ComposedSequenceIterator), ConstrainedOnceSequence (SingleUseSequence) and EmptySequence.
package app.sequence

import java.util.concurrent.atomic.AtomicReference

internal typealias ComposableSequence<T> = Sequence<T>

/** Yields the upstream items whose predicate result equals matchValue; iteration is FilteringIterator's. */
internal class FilteredSequence(val upstream: ComposableSequence<Any?>, val matchValue: Boolean, val predicate: (Any?) -> Any?) : ComposableSequence<Any?> {
    override fun iterator(): Iterator<Any?> = FilteringIterator(this)
}

/** Maps each upstream item through the sequence's nextFunction. */
internal class ComposedSequenceIterator(private val sequence: ComposedSequence) : Iterator<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val iterator = (sequence.upstream as ComposableSequence<Any?>).iterator()
    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): Any? = sequence.nextFunction(iterator.next())
}

/** A sequence that may be iterated once only. */
internal class SingleUseSequence(sequence: ComposableSequence<Any?>) : ComposableSequence<Any?> {
    private val ref = AtomicReference(sequence)
    override fun iterator(): Iterator<Any?> =
        (ref.getAndSet(null) ?: throw IllegalStateException("This sequence can be consumed only once.")).iterator()
}

internal object EmptySequence : ComposableSequence<Any?> by emptySequence()
