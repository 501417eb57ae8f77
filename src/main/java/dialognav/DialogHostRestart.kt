// Stands in for navigation-compose DialogHost's restart lambda (R8-merged; kind 0 is DialogHost's,
// which R8 merged into ContactScreens' companion): composes DialogHost again with the same navigator.
package dialognav

import runtime.ComposerHandle
import androidx.compose.runtime.updateChangedFlags
import app.ui2.ContactScreens

class DialogHostRestart(private val changed: Int, private val kind: Int, private val navigator: DialogRouter) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only kind 0 exists; any other throws IllegalStateException.
        check(kind == 0) { "Unknown kind $kind" }
        // Setting bit 0 forces this restart to recompose instead of skipping. p2 is not used.
        ContactScreens.DialogHost(navigator, p1 as ComposerHandle, updateChangedFlags(changed or 1))
        return Unit
    }
}
