// Stands in for Compose UI's Modifier.Node (the chain of a layout node's modifier nodes) under the
// invented name modifier.Node: kind bits, attachment (with its onAttach / onDetach hooks) and the
// child link.
package modifier

open class Node {
    /** The node itself (Modifier.Node.node). */
    val node: Node get() = this
    var isAttached: Boolean = false
    var kindSet: Int = 0
    var aggregateChildKindSet: Int = 0
    var child: Node? = null

    open fun onAttach() {
    }

    open fun onDetach() {
    }
}
