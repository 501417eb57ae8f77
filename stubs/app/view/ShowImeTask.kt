// Stands in for androidx.core's soft-keyboard show task under an invented name: shows the input
// method for [view] (the one R8 kind the tree posts is 6).
package app.view

import android.view.View
import android.view.inputmethod.InputMethodManager

class ShowImeTask(private val view: View, val kind: Int) : Runnable {
    override fun run() {
        (view.context.getSystemService(android.content.Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, 0)
    }
}
