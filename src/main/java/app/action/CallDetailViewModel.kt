package app.action

import core.ConversationState
import core.MutableStateFlow
import androidx.lifecycle.ViewModel
import app.blocking.CallLogDataSource

class CallDetailViewModel(val callHistoryRepository: CallLogDataSource) : ViewModel() {
    /**
     * Starts as null, and callHistory wraps this same flow.
     */
    val callHistoryState: MutableStateFlow<Any?> = MutableStateFlow<Any?>(null)
    val callHistory: ConversationState<Any?> =
        ConversationState(callHistoryState)
}
