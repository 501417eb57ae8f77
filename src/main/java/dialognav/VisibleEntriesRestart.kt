// Stands in for navigation-compose PopulateVisibleList's restart lambda (R8-merged; kind 0 is
// PopulateVisibleList's, which R8 merged into ContactScreens' companion as PopulateVisibleEntries).
package dialognav

import androidx.compose.runtime.updateChangedFlags
import app.ui2.ContactScreens
import runtime.ComposerHandle
import snapshots.StateList

class VisibleEntriesRestart(
    private val changed: Int,
    private val kind: Int,
    private val visibleEntries: StateList,
    private val backStack: List<*>,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Only kind 0 exists; any other throws IllegalStateException.
        check(kind == 0) { "Unknown kind $kind" }
        // Setting bit 0 forces recomposition on restart. The same list and back stack are passed
        // again, and p2 is not used.
        ContactScreens.PopulateVisibleEntries(visibleEntries, backStack, p1 as ComposerHandle, updateChangedFlags(changed or 1))
        return Unit
    }
}
