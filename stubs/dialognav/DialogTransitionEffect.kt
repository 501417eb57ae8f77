// Stands in for navigation-compose DialogHost's LaunchedEffect block (a suspend lambda; the last
// constructor argument is its completion): every entry still in transition that is neither on the
// back stack nor being shown has finished its transition.
package dialognav

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import kotlin.coroutines.Continuation

class DialogTransitionEffect(
    private val transitions: State<*>,
    private val navigator: DialogRouter,
    private val transitioning: List<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val backStack = navigator.navState().backStack.value
        for (entry in (transitions.value as Set<*>).toList()) {
            if (entry !in backStack && entry !in transitioning) {
                navigator.onTransitionComplete(entry as NavBackStackEntry)
            }
        }
        return Unit
    }
}
