/*
 * Keeps one state value, initially null, in a MutableStateFlow and exposes it read-only through
 * callHistory.
 */
package app.action

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import androidx.lifecycle.ViewModel
import app.blocking.CallLogDataSource

class CallDetailViewModel(val callHistoryRepository: CallLogDataSource) : ViewModel() {
    val callHistoryState: MutableStateFlow<Any?> = MutableStateFlow<Any?>(null)
    /**
     * Readers collect this view; only holders of callHistoryState can change the value.
     */
    val callHistory: StateFlow<Any?> =
        callHistoryState.asStateFlow()
}
