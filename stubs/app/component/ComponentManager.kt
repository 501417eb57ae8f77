// Stand-in for Hilt's ActivityComponentManager (kind 0) and ActivityRetainedComponentManager (kind 1):
// kind 0 builds the activity component from the application's component; its holder is the retained
// manager, whose activity is the view-model store owner and whose holder the activity.
package app.component

import androidx.activity.ComponentActivity
import app.hilt.ComponentHolder

class ComponentManager(private val source: Any, private val kind: Int) {
    val activity: ComponentActivity get() = source as ComponentActivity

    val holder: Any by lazy { if (kind == 0) ComponentManager(source, 1) else source }

    private val component: Any by lazy {
        val appComponent = (activity.application as ComponentHolder).generatedComponent()
        if (kind == 0) (appComponent as ActivityComponentFactory).activityComponent((holder as ComponentManager).generatedComponent())
        else appComponent
    }

    fun generatedComponent(): Any = component
}

/** Stand-in for Hilt's ActivityComponentBuilderEntryPoint: the application component builds activity components. */
interface ActivityComponentFactory {
    fun activityComponent(retainedComponent: Any?): Any
}
