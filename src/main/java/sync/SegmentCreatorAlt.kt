/*
 * Shares one two-argument creator, instance. A call converts an Int id such as 3 to 3L and throws
 * unless its arguments are a Number and a SemaphoreSegment.
 */
package sync

import kotlin.jvm.internal.o_2

class SegmentCreatorAlt(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : o_2(arity, owner, name, signature, flags), (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val id = (p1 as Number).toLong()
        val prev = p2 as SemaphoreSegment
        return SemaphoreSegment(id, prev, 0)
    }

    companion object {
        val instance = SegmentCreatorAlt(2, SemaphoreSegmentSupport::class.java, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1)
    }
}
