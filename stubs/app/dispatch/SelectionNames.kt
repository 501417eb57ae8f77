// Stands in for Compose foundation's TextFieldSelectionManager (also app.dispatch.FieldSelectionManager),
// the SelectionAdjustment it is given and the mouse selection observer under invented names in
// package app.dispatch. Nothing is measured here (the field's layout is textfield.TextFieldState's
// empty proxy), so no position maps to an offset: updating the selection from a position keeps it.
package app.dispatch

import android.view.View
import app.textfield.SelectionHandleState
import input.EditingValue
import text.AnnotatedText

typealias FieldSelectionManager = TextFieldSelectionManager

interface SelectionAdjuster

interface SelectionObserver {
    fun seekToPosition(position: Long, adjuster: SelectionAdjuster?): Boolean

    fun seekPreview(position: Long, adjuster: SelectionAdjuster?): Boolean
}

class TextFieldSelectionManager {
    var enabled = true
    var value = EditingValue(AnnotatedText(""), 0L)
    var onValueChange: (EditingValue) -> Unit = { value = it }
    var state: textfield.TextFieldState? = null
    /** The field's view, focused when a selection starts. */
    var focusRequester: View? = null
    var dragBeginPosition = 0L
    var previousRawDragOffset = 0L
    var handleState: SelectionHandleState? = null
    var showFloatingToolbar = false

    fun isEnabled() = enabled

    fun fieldValue() = value

    fun enterSelectionMode(showFloatingToolbar: Boolean) {
        this.showFloatingToolbar = showFloatingToolbar
    }

    @JvmName("updateHandleState")
    fun setHandleState(state: SelectionHandleState) {
        handleState = state
    }

    companion object {
        /** The selection after a drag to [position]: with no measured text the current one stays. */
        @Suppress("UNUSED_PARAMETER")
        fun updateSelection(
            manager: TextFieldSelectionManager?, value: EditingValue?, position: Long, isStartOfSelection: Boolean,
            isStartHandle: Boolean, adjuster: SelectionAdjuster?, isTouchBasedSelection: Boolean,
        ): Long {
            val current = value ?: return 0L
            manager?.onValueChange?.invoke(current)
            return current.selection
        }
    }
}
