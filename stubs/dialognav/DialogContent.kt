// Stands in for navigation-compose DialogHost's dialog content lambda (R8-merged; kind 0 is the one
// DialogHost makes). While composed, the entry is in the transitioning list; when it leaves, its
// transition is complete. The destination's content runs under the entry's saveable key with the
// entry as view model store and lifecycle owner.
package dialognav

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.invokeComposable
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import dialogs.SaveableStateHolder

class DialogContent(
    private val entry: NavBackStackEntry,
    private val navigator: DialogRouter,
    private val stateHolder: SaveableStateHolder,
    private val transitioning: MutableList<Any?>,
    private val destination: DialogRoute,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        check(kind == 0) { "Unknown kind $kind" }
        val composer = p1 as Composer
        val effect = { scope: DisposableEffectScope ->
            transitioning.add(entry)
            scope.onDispose {
                navigator.onTransitionComplete(entry)
                transitioning.remove(entry)
            }
        }
        DisposableEffect(entry, effect, composer, 0)
        // LocalSavedStateRegistryOwner is not set to the entry here, unlike navigation-compose's
        // LocalOwnersProvider, which provides it too.
        val content = {
            CompositionLocalProvider(
                arrayOf(LocalViewModelStoreOwner provides entry, LocalLifecycleOwner provides entry),
                { invokeComposable(destination.content, composer, entry) },
                composer, 0,
            )
        }
        stateHolder.SaveableStateProvider(entry.id, content, composer, 0)
        return Unit
    }
}
