// Stand-in for Hilt's SavedStateHandleHolder: keeps the activity's creation extras for the retained component.
package app.savedstate

import androidx.lifecycle.viewmodel.CreationExtras

class SavedStateHolder {
    var extras: CreationExtras? = null
}
