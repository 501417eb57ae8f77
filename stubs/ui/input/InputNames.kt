// Stands in for Compose foundation's legacy text-input service adapter (the one text-input node it
// serves at a time) and its handwriting-gesture handling under invented names in package ui.input.
// The stand-in text field is an Android EditText that takes stylus gestures itself, so the delegate
// shows no preview and reports every gesture unsupported (InputConnection's result 2).
package ui.input

import android.os.CancellationSignal
import android.view.inputmethod.HandwritingGesture
import android.view.inputmethod.PreviewableHandwritingGesture
import app.dispatch.TextFieldSelectionManager
import textfield.TextFieldState

class TextInputAdapter {
    @JvmField var activeNode: TextInputModifierNode? = null

    fun onNodeDetached(node: TextInputModifierNode) {
        if (activeNode === node) activeNode = null
    }
}

object HandwritingDelegate {
    @Suppress("UNUSED_PARAMETER")
    fun previewGesture(state: TextFieldState, gesture: PreviewableHandwritingGesture, manager: TextFieldSelectionManager?, signal: CancellationSignal?): Boolean = false

    @Suppress("UNUSED_PARAMETER")
    fun startGesture(state: TextFieldState, gesture: HandwritingGesture, manager: TextFieldSelectionManager?, configuration: platform.ViewConfiguration?, onCommand: Function1<*, *>?): Int = 2
}
