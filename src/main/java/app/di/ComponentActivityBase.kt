/*
 * Gives the activity one ComponentManager, created lazily on first use, and ties a retained view
 * model's saved-state holder to the activity's lifecycle. Both generatedComponent and the
 * retained-holder lookup in onCreate go through componentManager(), so the manager always exists
 * before either reads it. onCreate fills the holder's extras only while they are null, and
 * onDestroy sets them back to null, so the next onCreate fills them again.
 */
package app.di

import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import app.action.ContextAvailableInjector
import app.activity.BaseActivity
import app.component.ComponentManager
import app.component.RetainedComponentViewModel
import app.factories.ViewModelFactories
import app.factory.RetainedComponentFactory
import app.hilt.ComponentHolder
import app.savedstate.SavedStateHolder
import app.viewmodel.ViewModelLookup

import com.lannedor.app.MainActivity

/** Base activity that owns the component manager and the retained saved-state holder. */
public abstract class ComponentActivityBase : BaseActivity(), ComponentHolder {
    /**
     * Set in onCreate only when the application is a ComponentHolder; otherwise it stays null and
     * onDestroy changes nothing.
     */
    var viewModelHolder: SavedStateHolder? = null
    @Volatile
    var componentManager: ComponentManager? = null
    val componentLock: Any = Any()
    var injected: Boolean = false

    init {
        addContextAvailableListener(ContextAvailableInjector(this as MainActivity, 1))
    }

    /** Returns the generated component object. */
    final override fun generatedComponent(): Any {
        return componentManager().generatedComponent()
    }

    final override fun defaultViewModelFactory(): ViewModelProvider.Factory {
        return ViewModelFactories.activityFactory(this, super.defaultViewModelFactory())
    }

    /**
     * Double-checked locking: the volatile read skips the lock once a manager exists, and the
     * second check inside the lock stops two threads from each creating one.
     */
    fun componentManager(): ComponentManager {
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this, 0)
                }
            }
        }
        return componentManager!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is ComponentHolder) {
            val retainedManager = componentManager().holder as ComponentManager
            val owner = retainedManager.activity
            val context = retainedManager.holder as BaseActivity
            val holder = (ViewModelLookup(owner, RetainedComponentFactory(context, 1))
                .get(RetainedComponentViewModel::class) as RetainedComponentViewModel).savedStateHolder
            viewModelHolder = holder
            if (holder.extras == null) {
                holder.extras = defaultCreationExtras()
            }
        }
    }

    final override fun onDestroy() {
        super.onDestroy()
        viewModelHolder?.extras = null
    }
}
