// Stand-in: invented name for androidx.activity.ComponentActivity, with the default view-model
// factory, creation extras and context-available listeners under the names Hilt's generated activity base calls.
package app.activity

import androidx.activity.ComponentActivity
import androidx.activity.contextaware.OnContextAvailableListener
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

abstract class BaseActivity : ComponentActivity() {
    open fun defaultViewModelFactory(): ViewModelProvider.Factory = super.defaultViewModelProviderFactory

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = defaultViewModelFactory()

    fun addContextAvailableListener(listener: OnContextAvailableListener) = addOnContextAvailableListener(listener)

    fun defaultCreationExtras(): CreationExtras = defaultViewModelCreationExtras
}
