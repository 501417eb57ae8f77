// Stands in for Compose UI's AndroidComposeView as a focus owner under the invented name
// platform.FocusOwnerView: an Android view that can ask for focus for its composition.
package platform

import android.content.Context
import android.view.View

open class FocusOwnerView(context: Context) : View(context) {
    /** Asks for focus for the composition; true when the view has it. */
    open fun requestFocusForOwner(): Boolean = requestFocus()
}
