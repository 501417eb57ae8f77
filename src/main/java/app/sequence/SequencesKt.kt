/*
 * Helper builders and terminal operations over ComposableSequence.
 */
package app.sequence

import app.lambda.ValueLambda

internal fun fromIterator(iterator: Iterator<Any?>): ComposableSequence<Any?> = SingleUseSequence(c3.u_2(iterator, 1))

/**
 * A null seed gives the empty sequence; otherwise a generator seeded with a ValueLambda.
 */
internal fun generateSequenceFrom(nextFunction: (Any?) -> Any?, seed: Any?): ComposableSequence<Any?> =
    if (seed == null) EmptySequence
    else ComposedSequence(ValueLambda(seed, 11), nextFunction)

/**
 * Wraps upstream in a kind-3 ComposedSequence, then keeps only elements for which IS_NULL gives
 * false, meaning non-null ones.
 */
internal fun filterNot(upstream: ComposableSequence<Any?>, predicate: (Any?) -> Any?): FilteredSequence = FilteredSequence(ComposedSequence(3, upstream, predicate), false, NullPredicate.IS_NULL)

internal fun firstElementOrNull(filtered: FilteredSequence): Any? { val iterator = FilteringIterator(filtered); return if (iterator.hasNext()) iterator.next() else null }

/**
 * Empty input returns emptyList(), one element listOf(first), and more an ArrayList filled in
 * order.
 */
internal fun collectToList(upstream: ComposableSequence<Any?>): List<Any?> { val iterator = upstream.iterator(); if (!iterator.hasNext()) return emptyList(); val first = iterator.next(); if (!iterator.hasNext()) return listOf(first); val list = ArrayList<Any?>(); list.add(first); while (iterator.hasNext()) list.add(iterator.next()); return list }
