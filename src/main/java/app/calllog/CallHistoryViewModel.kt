/*
 * Builds the phone screen state from repository flows and three local MutableStateFlows. Call
 * history, contacts, caller labels and blocked entries combine into rows, which are deduplicated
 * and shared. Those rows then join the filter, dial pad flags, dialed number and contacts into one
 * PhoneUiState. The public methods either launch repository work or write the local flows, so
 * every visible change arrives through uiState.
 */
package app.calllog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import app.callblock.buildCallHistoryRows


import app.blocking.CallLogDataSource
import app.blocking.ContactBlockRepository
import app.blocking.ContactsRepository

import app.community.CallHistoryCommunityEnrichment
import app.community.CommunitySyncCoordinator

class CallHistoryViewModel(
    val callHistoryRepository: CallLogDataSource,
    val contactRepository: ContactsRepository,
    communityRepository: ContactBlockRepository,
    val communitySyncCoordinator: CommunitySyncCoordinator,
    val callHistoryCommunityEnrichment: CallHistoryCommunityEnrichment,
) : ViewModel() {
    /**
     * No code in this class writes the filter; it only feeds the uiState combine.
     */
    val filterState = MutableStateFlow(CallFilter.All)
    val showDialPadState = MutableStateFlow(false)
    val dialedNumberState = MutableStateFlow("")

    val uiState: StateFlow<PhoneUiState>

    init {
        // combine emits only after all four sources have emitted. distinctUntilChanged then drops
        // any rebuilt list judged equal to the last one, so grouping does not rerun for unchanged
        // rows. Both stateIn calls start empty and stop upstream 5 seconds after the last
        // collector leaves.
        val callHistoryRows = combine(
            callHistoryRepository.callHistoryDao.observeCallHistory(),
            contactRepository.contactDao.observeContacts(),
            callHistoryRepository.callerLabelDao.observeCallerLabels(),
            communityRepository.observeBlockedEntries(),
        ) { history, contacts, labels, blocked ->
            buildCallHistoryRows(history, contacts, labels, blocked)
        }.distinctUntilChanged(CallHistoryRowsEqualFunction)
            .stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(5_000),
                emptyList(),
            )

        // Grouping reruns whenever the filter or rows change; dial pad fields join the same
        // snapshot, and the dial matches follow both the dialed number and the contacts.
        uiState = combine(
            filterState,
            callHistoryRows,
            showDialPadState,
            dialedNumberState,
            contactRepository.contactDao.observeContacts(),
        ) { filter, rows, showDialPad, dialedNumber, contacts ->
            PhoneUiState(
                filter = filter,
                groupedHistory = groupCallHistory(rows, filter),
                showDialPad = showDialPad,
                dialedNumber = dialedNumber,
                dialMatches = matchContacts(contacts, dialedNumber),
            )
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5_000),
            PhoneUiState(CallFilter.All, emptyList(), false, "", emptyList()),
        )

        // Contacts are refreshed before call logs are fetched. Enrichment is launched in its own
        // scope, so this coroutine ends without waiting for it.
        viewModelScope.launch {
            contactRepository.refreshContacts()
            callHistoryRepository.fetchCallLogs()
            callHistoryCommunityEnrichment.scope.launch { callHistoryCommunityEnrichment.enrich(true) }
        }
    }

    fun refreshCallHistory() {
        viewModelScope.launch { callHistoryRepository.refresh() }
    }

    /**
     * Unlike refreshCallHistory, this refetches logs, restarts enrichment and switches the sync
     * coordinator off without waiting for enrichment to finish.
     */
    fun reloadCallHistory() {
        viewModelScope.launch {
            callHistoryRepository.fetchCallLogs()
            callHistoryCommunityEnrichment.scope.launch { callHistoryCommunityEnrichment.enrich(true) }
            communitySyncCoordinator.setActive(false)
        }
    }

    /**
     * The number is written before the pad is shown, so no combined state shows the pad holding
     * the previous number.
     */
    fun openDialPad(number: String = "") {
        dialedNumberState.value = number
        showDialPadState.value = true
    }

    fun appendDigit(digit: String) {
        dialedNumberState.value = dialedNumberState.value + digit
    }

    /**
     * dropLast on an empty string returns it unchanged, so extra presses do nothing.
     */
    fun backspace() {
        dialedNumberState.value = dialedNumberState.value.dropLast(1)
    }

    /**
     * The pad is hidden before the number is cleared, so it never shows an emptied number while
     * open.
     */
    fun closeDialPad() {
        showDialPadState.value = false
        dialedNumberState.value = ""
    }

}
