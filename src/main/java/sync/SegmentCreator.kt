/*
 * Makes segment creation callable as a two-argument function. invoke turns the first argument,
 * which must be a Number, into a Long id and links the new SemaphoreSegment to the second argument
 * as its previous segment.
 */
package sync

import kotlin.jvm.internal.o_2

class SegmentCreator(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : o_2(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = (p1 as Number).toLong()
        val prev = p2 as SemaphoreSegment
        return SemaphoreSegment(id, prev, 0)
    }
    companion object {
        val instance = SegmentCreator(2, SemaphoreSegmentSupport::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
