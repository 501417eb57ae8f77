// Stands in for Compose animation's R8-merged size lambdas (dialognav.TransformLambda is the invented
// name). Kind 5 is shrinkVertically's: the full size maps to the same width and the target height
// that [target] gives for the full height.
package dialognav

import unit.PackedSize

class TransformLambda(private val kind: Int, private val target: Function1<Int, Int>) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        check(kind == 5) { "Unknown kind $kind" }
        val full = p1 as PackedSize
        val height = target(full.height)
        return PackedSize((full.width.toLong() shl 32) or (height.toLong() and 0xffffffffL))
    }
}
