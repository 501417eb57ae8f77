// Stands in for navigation-compose's PopulateVisibleList DisposableEffect block: while composed, an
// observer on the entry's lifecycle puts the entry in visibleEntries on ON_START (at once in
// inspection mode) and takes it out on ON_STOP.
package dialognav

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry

class LifecycleEffect(
    private val visibleEntries: MutableList<Any?>,
    private val entry: NavBackStackEntry,
    private val inspection: Boolean,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult {
        val observer = LifecycleEventObserver { _, event ->
            if (inspection && entry !in visibleEntries) visibleEntries.add(entry)
            if (event == Lifecycle.Event.ON_START && entry !in visibleEntries) visibleEntries.add(entry)
            if (event == Lifecycle.Event.ON_STOP) visibleEntries.remove(entry)
        }
        entry.lifecycle.addObserver(observer)
        return scope.onDispose { entry.lifecycle.removeObserver(observer) }
    }
}
