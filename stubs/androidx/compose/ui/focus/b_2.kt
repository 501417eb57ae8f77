// Stands in for R8's name of a Compose UI focus requester callback holder: f is the focus target
// node, c the action run when that node is inactive.
package androidx.compose.ui.focus

class b_2(@JvmField val f: focus.FocusTargetNode, @JvmField val c: () -> Unit)
