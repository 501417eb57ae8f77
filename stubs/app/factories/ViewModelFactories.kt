// Stands in for Hilt's DefaultViewModelFactories under an invented name; hands on to the real one,
// which wraps the activity's default factory in a HiltViewModelFactory from its component.
package app.factories

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

object ViewModelFactories {
    @JvmStatic
    fun activityFactory(activity: ComponentActivity, delegateFactory: ViewModelProvider.Factory): ViewModelProvider.Factory =
        DefaultViewModelFactories.getActivityFactory(activity, delegateFactory)
}
