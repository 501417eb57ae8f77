package app.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blocking.CallLogDataSource
import app.blocking.CallLogObserverCoroutine
import app.blocking.SmsObserverRegistrar
import app.blocking.SmsThreadRepository
import app.prefs.IndexedFlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.stateIn

/**
 * ViewModel for the bottom-bar badges.
 *
 * Combines two conflated observer flows, one built on the SMS repository and one
 * on the call history repository, into a single [BottomBarBadgeState].
 */
class RecentActivityViewModel internal constructor(
    smsRepository: SmsThreadRepository,
    callHistoryRepository: CallLogDataSource,
) : ViewModel() {

    /**
     * Emits BottomBarBadgeState(0, 0) until both sources have produced a value, since combine
     * waits for one emission from each. WhileSubscribed(5000) keeps the observers registered for
     * five seconds after the last collector leaves, so a quick configuration change does not
     * restart them. Conflation keeps only the latest count when collection falls behind.
     */
    val state: StateFlow<BottomBarBadgeState> =
        combine(
            IndexedFlowCollector(C3.f_2.of(callbackFlow(SmsObserverRegistrar(smsRepository, null)).conflate()), 14),
            callbackFlow { CallLogObserverCoroutine(callHistoryRepository).run(this) }.conflate(),
        ) { unreadSmsThreadCount, missedCallCount ->
            BottomBarBadgeState((missedCallCount as Number).toInt(), (unreadSmsThreadCount as Number).toInt())
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            BottomBarBadgeState(0, 0),
        )
}
