// Stands in for hilt-navigation-compose's createHiltViewModelFactory under an invented (and
// misleading) name: createExtras gives the factory, not creation extras.
package app.lifecycle

import androidx.compose.runtime.Composer
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

object ViewModelStoreUtils {
    @JvmStatic
    fun createExtras(owner: ViewModelStoreOwner, composer: Composer): ViewModelProvider.Factory? =
        createHiltViewModelFactory(owner, composer)
}
