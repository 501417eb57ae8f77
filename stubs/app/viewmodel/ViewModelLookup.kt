// Stands in for lifecycle's ViewModelProvider under an invented name, with get(KClass) as the code
// calls it; it hands on to the real ViewModelProvider.
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass

class ViewModelLookup(owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory) {
    private val provider = ViewModelProvider(owner, factory)

    fun <T : ViewModel> get(modelClass: KClass<T>): T = provider[modelClass.java]
}
