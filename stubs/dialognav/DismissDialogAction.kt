// Stands in for navigation-compose DialogHost's onDismissRequest lambda (R8-merged; kind 0 is the
// one DialogHost makes): dismisses the entry's dialog.
package dialognav

import androidx.navigation.NavBackStackEntry

class DismissDialogAction(private val navigator: DialogRouter, private val kind: Int, private val entry: NavBackStackEntry) : () -> Unit {
    override fun invoke() {
        check(kind == 0) { "Unknown kind $kind" }
        navigator.dismiss(entry)
    }
}
