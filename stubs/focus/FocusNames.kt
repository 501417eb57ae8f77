// Stands in for Compose UI's focus system pieces the focus transaction commit uses (FocusState,
// the focus target / event / properties / state-listener nodes, the transaction's node sets) under
// invented names in package focus.
package focus

import modifier.Node

enum class FocusState {
    Active, ActiveParent, Captured, Inactive;

    fun isFocused(): Boolean = this == Active || this == Captured
}

interface FocusPropertiesNode

interface FocusEventNode {
    fun onFocusEvent(focusState: FocusState)

    fun setFocusState(state: FocusState) = onFocusEvent(state)
}

/** A node told of its focus state (onFocusStateChanged); the other two mark a focus-aware modifier node. */
interface FocusStateListener {
    fun onFocusStateChanged(focusState: FocusState)
}

interface FocusNodeModifier

interface FocusStateConsumer

open class FocusTargetNode : Node() {
    var focusState: FocusState = FocusState.Inactive
    /** The state committed before the transaction. */
    var committedState: FocusState = FocusState.Inactive

    /** Drops the transaction's uncommitted state. */
    fun resetFocusState() {
        focusState = committedState
    }
}

/**
 * androidx.collection's MutableScatterSet as the commit reads it: [elements] in slots, [metadata]
 * one word per group of eight slots (a byte below 0x80 marks a full slot) and one trailing word.
 */
class FocusNodeSet<T : Any> {
    var elements: Array<Any?> = arrayOfNulls(7)
    var metadata: LongArray = LongArray(2) { EMPTY_GROUP }

    fun add(element: T): Boolean {
        if (contains(element)) return false
        var slot = elements.indexOfFirst { it == null }
        if (slot < 0) {
            val grown = arrayOfNulls<Any?>(elements.size * 2 + 1)
            elements.copyInto(grown)
            elements = grown
            metadata = LongArray(grown.size / 8 + 2) { EMPTY_GROUP }
            for (index in grown.indices) if (grown[index] != null) metadata.markFull(index)
            slot = elements.indexOfFirst { it == null }
        }
        elements[slot] = element
        metadata.markFull(slot)
        return true
    }

    fun contains(element: Any?): Boolean = element != null && elements.contains(element)

    fun isEmpty(): Boolean = elements.all { it == null }

    fun clear() {
        elements.fill(null)
        metadata.fill(EMPTY_GROUP)
    }

    private fun LongArray.markFull(slot: Int) {
        // A full slot's byte is set to 0 here, where androidx.collection stores seven bits of the
        // element's hash.
        this[slot shr 3] = this[slot shr 3] and (0xffL shl ((slot and 7) * 8)).inv()
    }

    private companion object {
        const val EMPTY_GROUP = -9187201950435737472L // 0x80 in every byte
    }
}

/** What one focus change gathers before it is committed; [onCommit] runs after the sets are handled. */
class FocusTransaction(val onCommit: () -> Unit) {
    val focusProperties = FocusNodeSet<FocusPropertiesNode>()
    val focusTargets = FocusNodeSet<FocusTargetNode>()
    val focusEvents = FocusNodeSet<FocusEventNode>()
    val changedTargets = FocusNodeSet<FocusTargetNode>()
}

object FocusTransactions {
    /** An event node over several targets: the most focused state among them (none known here: inactive). */
    @JvmStatic
    fun computeFocusState(node: FocusEventNode): FocusState = FocusState.Inactive

    /** Records that [node]'s focus changed: its uncommitted state becomes the committed one. */
    @JvmStatic
    fun invalidateFocus(node: FocusTargetNode) {
        node.committedState = node.focusState
    }
}
