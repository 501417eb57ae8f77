// Stand-in for Hilt's ActivityRetainedComponentManager.ActivityRetainedComponentViewModel: survives
// configuration changes and holds the saved-state holder.
package app.component

import androidx.lifecycle.ViewModel
import app.savedstate.SavedStateHolder

class RetainedComponentViewModel : ViewModel() {
    val savedStateHolder = SavedStateHolder()
}
