// Stands in for hilt-navigation-compose's hiltViewModel() and createHiltViewModelFactory (compiled
// form also app.lifecycle.ViewModelStoreUtils.createExtras and c3.m_2.w). Inside a NavHost the owner
// is a back-stack entry: Hilt's own HiltViewModelFactory (the real class) makes the view model from
// the activity's component, with a SavedStateHandle holding the entry's arguments. Any other owner
// (the activity) uses its default factory, which Hilt's activity base supplies.
package androidx.hilt.navigation.compose

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(
    viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    },
    key: String? = null,
): VM = viewModel(VM::class.java, viewModelStoreOwner, key, createHiltViewModelFactory(viewModelStoreOwner))

@Composable
fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner): ViewModelProvider.Factory? =
    createHiltViewModelFactory(viewModelStoreOwner, currentComposer)

/** Compiled form. */
fun createHiltViewModelFactory(viewModelStoreOwner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
    if (viewModelStoreOwner is NavBackStackEntry) HiltViewModelFactory(composer.consume(LocalContext), viewModelStoreOwner) else null

fun HiltViewModelFactory(context: Context, navBackStackEntry: NavBackStackEntry): ViewModelProvider.Factory {
    var c: Context? = context
    while (c !is Activity) {
        c = (c as? ContextWrapper)?.baseContext
            ?: throw IllegalStateException("Expected an activity context for creating a HiltViewModelFactory for a NavBackStackEntry but instead found: $context")
    }
    return dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.createInternal(c, navBackStackEntry.defaultViewModelProviderFactory)
}
