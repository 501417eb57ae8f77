// Stands in for navigation-common's NavBackStackEntry: one destination on the back stack with its
// arguments. It is a LifecycleOwner (RESUMED on top, CREATED below, never above its host), a
// ViewModelStoreOwner (its store lives in the controller's NavControllerViewModel under the entry's
// id and is cleared when the entry leaves the back stack for good) and a SavedStateRegistryOwner
// whose creation extras carry the arguments, so that a view model's SavedStateHandle holds them.
package androidx.navigation

import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.SAVED_STATE_REGISTRY_OWNER_KEY
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.VIEW_MODEL_STORE_OWNER_KEY
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.enableSavedStateHandles
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import java.util.UUID

class NavBackStackEntry internal constructor(
    private val context: Context,
    destination: NavDestination,
    val arguments: Bundle?,
    private val stores: NavControllerViewModel,
    hostLifecycleState: Lifecycle.State,
    val id: String = UUID.randomUUID().toString(),
) : LifecycleOwner, ViewModelStoreOwner, HasDefaultViewModelProviderFactory, SavedStateRegistryOwner {
    var destination: NavDestination = destination
        internal set

    private val registry = LifecycleRegistry(this)
    private val savedStateController = SavedStateRegistryController.create(this)

    internal var hostLifecycleState = hostLifecycleState
        set(value) {
            field = value
            updateState()
        }

    internal var maxLifecycle = Lifecycle.State.CREATED
        set(value) {
            field = value
            updateState()
        }

    init {
        savedStateController.performAttach()
        enableSavedStateHandles()
        // Always restores from nothing, so an entry's saved state here does not outlive the
        // process, unlike navigation's.
        savedStateController.performRestore(null)
        updateState()
    }

    private fun updateState() {
        val target = minOf(hostLifecycleState, maxLifecycle)
        // A lifecycle never created cannot be destroyed; it simply stays unused.
        if (registry.currentState == Lifecycle.State.INITIALIZED && target == Lifecycle.State.DESTROYED) return
        if (registry.currentState != Lifecycle.State.DESTROYED) registry.currentState = target
    }

    override val lifecycle: Lifecycle get() = registry

    /**
     * Navigation throws here once the entry is destroyed; this stub hands out a store anyway,
     * making a fresh one if the id was cleared.
     */
    override val viewModelStore: ViewModelStore get() = stores.getViewModelStore(id)

    override val savedStateRegistry: SavedStateRegistry get() = savedStateController.savedStateRegistry

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory by lazy {
        SavedStateViewModelFactory(context.applicationContext as? Application, this, arguments)
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = MutableCreationExtras().also { extras ->
            (context.applicationContext as? Application)?.let { extras[ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY] = it }
            extras[SAVED_STATE_REGISTRY_OWNER_KEY] = this
            extras[VIEW_MODEL_STORE_OWNER_KEY] = this
            arguments?.let { extras[DEFAULT_ARGS_KEY] = it }
        }

    override fun toString() = "NavBackStackEntry($id) ${destination.route} $arguments"
}
