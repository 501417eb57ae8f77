// Stands in for navigation-runtime's NavController (with its NavControllerViewModel): a back stack
// of NavBackStackEntry matched against the graph's route patterns. navigate() applies popUpTo
// (saving the popped entries, view models included, when saveState is set), restoreState (brings
// a saved stack back) and launchSingleTop; popBackStack() drops the top entry and clears its view
// models. The current entry is Compose state, so a composition reading it follows navigation.
// Entries' lifecycles follow the host LifecycleOwner; the system back button pops while more than
// one entry is on the stack.
package androidx.navigation

import android.content.Context
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.NavGraph.Companion.findStartDestination

/** Keeps the view-model store of every entry by id, in the host's ViewModelStore. */
internal class NavControllerViewModel : ViewModel() {
    private val stores = HashMap<String, ViewModelStore>()

    fun getViewModelStore(id: String): ViewModelStore = stores.getOrPut(id) { ViewModelStore() }

    fun clear(id: String) {
        stores.remove(id)?.clear()
    }

    override fun onCleared() {
        stores.values.forEach { it.clear() }
        stores.clear()
    }

    companion object {
        fun of(store: ViewModelStore): NavControllerViewModel = ViewModelProvider(store, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = NavControllerViewModel() as T
        })[NavControllerViewModel::class.java]
    }
}

open class NavController(val context: Context) {
    private val backQueue = ArrayList<NavBackStackEntry>()
    private val savedStacks = HashMap<Int, List<NavBackStackEntry>>()
    internal val currentEntryState: MutableState<NavBackStackEntry?> = mutableStateOf(null)
    private var _graph: NavGraph? = null
    private var stores: NavControllerViewModel? = null
    private var lifecycleOwner: LifecycleOwner? = null
    private var hostLifecycleState = Lifecycle.State.INITIALIZED
    private var dispatcher: OnBackPressedDispatcher? = null
    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        hostLifecycleState = event.targetState
        backQueue.forEach { it.hostLifecycleState = event.targetState }
    }
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            popBackStack()
        }
    }

    /** Setting another graph clears the back stack and starts at its start destination. */
    var graph: NavGraph
        get() = checkNotNull(_graph) { "You must call setGraph() before calling getGraph()" }
        set(value) {
            val old = _graph
            if (old === value) return
            _graph = value
            if (old != null && old.sameShape(value)) {
                // The same graph rebuilt: the back stack stays and shows the new destinations' contents.
                backQueue.forEach { entry -> entry.destination = value.findNode(entry.destination.id) ?: entry.destination }
                return
            }
            while (backQueue.isNotEmpty()) pop(saved = null)
            savedStacks.values.forEach { stack -> stack.forEach { stores?.clear(it.id) } }
            savedStacks.clear()
            push(value.findStartDestination(), null)
            updateBackStack()
        }

    val currentBackStackEntry: NavBackStackEntry? get() = backQueue.lastOrNull()

    val currentDestination: NavDestination? get() = currentBackStackEntry?.destination

    open fun setLifecycleOwner(owner: LifecycleOwner) {
        if (owner === lifecycleOwner) return
        lifecycleOwner?.lifecycle?.removeObserver(lifecycleObserver)
        lifecycleOwner = owner
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    open fun setViewModelStore(viewModelStore: ViewModelStore) {
        val model = NavControllerViewModel.of(viewModelStore)
        check(stores == null || stores === model || backQueue.isEmpty()) { "ViewModelStore should be set before setGraph call" }
        stores = model
    }

    open fun setOnBackPressedDispatcher(dispatcher: OnBackPressedDispatcher) {
        if (dispatcher === this.dispatcher) return
        val owner = checkNotNull(lifecycleOwner) { "You must call setLifecycleOwner() before calling setOnBackPressedDispatcher()" }
        this.dispatcher = dispatcher
        backCallback.remove()
        dispatcher.addCallback(owner, backCallback)
    }

    fun navigate(route: String, builder: NavOptionsBuilder.() -> Any?) = navigate(route, navOptions(builder))

    @JvmOverloads
    fun navigate(route: String, navOptions: NavOptions? = null) {
        val graph = checkNotNull(_graph) { "Cannot navigate to $route. Navigation graph has not been set for NavController $this." }
        val (destination, args) = requireNotNull(graph.match(route)) {
            "Navigation destination that matches route $route cannot be found in the navigation graph $graph"
        }
        if (navOptions != null && navOptions.popUpToId != -1) {
            popBackStackInternal(navOptions.popUpToId, navOptions.popUpToInclusive, navOptions.popUpToSaveState)
        }
        val saved = if (navOptions?.restoreState == true) savedStacks.remove(destination.id) else null
        val top = currentBackStackEntry
        when {
            saved != null -> saved.forEach { push(graph.findNode(it.destination.id) ?: it.destination, it.arguments, it.id) }
            navOptions?.launchSingleTop == true && top?.destination?.id == destination.id -> {
                // The top entry is replaced by one with the new arguments; its view models stay.
                backQueue.removeAt(backQueue.size - 1)
                top.maxLifecycle = Lifecycle.State.DESTROYED
                push(destination, args, top.id)
            }
            else -> push(destination, args)
        }
        updateBackStack()
    }

    /** Pops the current destination; false when that leaves the back stack empty (or it was). */
    fun popBackStack(): Boolean {
        val current = currentDestination ?: return false
        return popBackStackInternal(current.id, inclusive = true, saveState = false).also { updateBackStack() } &&
            currentBackStackEntry != null
    }

    private fun popBackStackInternal(destinationId: Int, inclusive: Boolean, saveState: Boolean): Boolean {
        val index = backQueue.indexOfLast { it.destination.id == destinationId }
        if (index < 0) return false
        val first = if (inclusive) index else index + 1
        if (first >= backQueue.size) return false
        val saved = if (saveState) ArrayList<NavBackStackEntry>() else null
        while (backQueue.size > first) pop(saved)
        // Like navigation, the popped stack is kept under the destination of its lowest entry.
        if (saved != null) savedStacks.put(saved.first().destination.id, saved)?.forEach { stores?.clear(it.id) }
        return true
    }

    private fun pop(saved: MutableList<NavBackStackEntry>?) {
        val entry = backQueue.removeAt(backQueue.size - 1)
        if (saved != null) saved.add(0, entry) else stores?.clear(entry.id)
        // Destroyed at once here; in navigation-compose a popped entry stays, view models kept,
        // until its exit transition ends.
        entry.maxLifecycle = Lifecycle.State.DESTROYED
    }

    /** A new entry, or with [id] one that takes over the view models (and their saved state) of that id. */
    private fun push(destination: NavDestination, args: Bundle?, id: String? = null) {
        val model = checkNotNull(stores) { "You must call setViewModelStore() on your NavHostController before accessing the ViewModelStore of a navigation graph." }
        backQueue.add(if (id == null) NavBackStackEntry(context, destination, args, model, hostLifecycleState)
        else NavBackStackEntry(context, destination, args, model, hostLifecycleState, id))
    }

    private fun updateBackStack() {
        backQueue.forEachIndexed { i, entry ->
            entry.maxLifecycle = if (i == backQueue.size - 1) Lifecycle.State.RESUMED else Lifecycle.State.CREATED
        }
        backCallback.isEnabled = backQueue.size > 1
        currentEntryState.value = currentBackStackEntry
    }
}
