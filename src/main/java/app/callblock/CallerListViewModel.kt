package app.callblock

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The callers of the stored calls, one row each (buildCallHistoryRows); ServiceProvider sets
 * callerRows to the rows it keeps up to date in this view model's scope.
 */
class CallerListViewModel : ViewModel() {
    var callerRows: StateFlow<List<CallHistoryRowUiState>> = MutableStateFlow(emptyList())
}
