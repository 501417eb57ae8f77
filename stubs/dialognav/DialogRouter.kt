// Stands in for navigation-compose's DialogNavigator and its NavigatorState (dialognav.DialogRouter
// is the invented name; navState() is its state): the dialogs' back stack and the entries whose
// exit is still in progress, as state flows that DialogHost collects.
package dialognav

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class DialogRouter {
    class NavState internal constructor() {
        private val backStackFlow = MutableStateFlow<List<NavBackStackEntry>>(emptyList())
        private val transitionsFlow = MutableStateFlow<Set<NavBackStackEntry>>(emptySet())

        val backStack: StateFlow<List<NavBackStackEntry>> get() = backStackFlow

        val transitionsInProgress: StateFlow<Set<NavBackStackEntry>> get() = transitionsFlow

        internal fun push(entry: NavBackStackEntry) {
            backStackFlow.value = backStackFlow.value + entry
        }

        /** Pops [entry] and every entry above it; they stay in transition until marked complete. */
        internal fun popWithTransition(entry: NavBackStackEntry) {
            val stack = backStackFlow.value
            val index = stack.indexOf(entry)
            if (index < 0) return
            // NavigatorState.popWithTransition also marks the entry that becomes visible, keeping
            // it STARTED until its transition completes.
            transitionsFlow.value = transitionsFlow.value + stack.subList(index, stack.size)
            backStackFlow.value = stack.subList(0, index).toList()
        }

        fun markTransitionComplete(entry: NavBackStackEntry) {
            transitionsFlow.value = transitionsFlow.value - entry
        }
    }

    private val state = NavState()

    fun navState(): NavState = state

    /** Shows the dialog of [entry] (its destination is a DialogRoute) on top of the others. */
    fun navigate(entry: NavBackStackEntry) = state.push(entry)

    /** Dismisses the dialog of [entry]: the one DialogHost's onDismissRequest pops. */
    fun dismiss(entry: NavBackStackEntry) = state.popWithTransition(entry)

    fun onTransitionComplete(entry: NavBackStackEntry) = state.markTransitionComplete(entry)
}
