// Stand-in for the factory Hilt's ActivityRetainedComponentManager uses for its retained view model.
package app.factory

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.component.RetainedComponentViewModel

class RetainedComponentFactory(val context: Context, val kind: Int) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = RetainedComponentViewModel() as T
}
