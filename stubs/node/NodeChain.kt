// Stands in for Compose UI's DelegatingNode and the node-chain walking helpers (pop of the walk
// stack, pushing a node's children) under invented names in package node.
package node

import modifier.Node
import vector.MutableVector

open class DelegatingNode : Node() {
    /** The first node this one delegates to; the others follow through child. */
    var delegate: Node? = null

    /** Adds [node] to the nodes this one delegates to (after those added before) and returns it. */
    fun <T : Node> delegate(node: T): T {
        // Only links node in; Compose also attaches it when this node is attached.
        var last = delegate ?: return node.also { delegate = it }
        while (last.child != null) last = last.child!!
        last.child = node
        return node
    }
}

object NodeChainUtils {
    /** The walk's next node: the last one pushed, null when [stack] is null or empty. */
    @JvmStatic
    fun popNext(stack: MutableVector<Node>?): Node? = if (stack == null || !stack.isNotEmpty()) null else stack.removeAt(stack.size - 1)

    /** Pushes [node]'s child chain onto [branches]. */
    @JvmStatic
    fun pushChildren(branches: MutableVector<Node>, node: Node) {
        var child = node.child
        while (child != null) {
            branches.add(child)
            child = child.child
        }
    }
}
