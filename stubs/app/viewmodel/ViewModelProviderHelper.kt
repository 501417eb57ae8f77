// Stands in for lifecycle-viewmodel-compose's viewModel(modelClass, owner, key, factory, extras) in
// compiled form under an invented name (R8 dropped the key, always null).
package app.viewmodel

import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel

object ViewModelProviderHelper {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun <VM : ViewModel> get(
        modelClass: Class<VM>,
        owner: ViewModelStoreOwner,
        factory: ViewModelProvider.Factory?,
        extras: CreationExtras,
        composer: Composer,
    ): VM = viewModel(modelClass, owner, null, factory, extras)
}
