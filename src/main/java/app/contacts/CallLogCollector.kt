package app.contacts

import app.contacts.text.numbersEquivalent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** Keeps the screen's call log to the stored calls (newest first) of the contact's numbers. */
internal suspend fun CallLogCollector(viewModel: ContactDetailViewModel) {
    // distinctUntilChanged stops other state changes, including this collector's own callLog
    // write, from refiltering the calls.
    viewModel.uiState
        .map { it.contact?.phoneNumbers.orEmpty() }
        .distinctUntilChanged()
        .combine(viewModel.callHistoryRepository.callLogDao.observeAll()) { numbers, calls ->
            calls.filter { call -> numbers.any { numbersEquivalent(it, call.number) } }
        }
        .collect { calls -> viewModel.uiState.update { it.copy(callLog = calls) } }
}
