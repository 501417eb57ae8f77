/*
 * Deletes this number's call log entries on the IO dispatcher and reports only a status message,
 * setting no busy flag first.
 */
package app.callblock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes this number's entries from the call log.
 */
suspend fun CallerDetailViewModel.ClearCallLogCoroutine() {
	val outcome = runCatching {
		withContext(Dispatchers.IO) {
			callHistoryRepository.clearCallLog(listOf(phoneNumber))
		}
	}
	if (outcome.isSuccess) {
		do {
			val current = _uiState.value
		} while (!_uiState.compareAndSet(
				current,
				current.copy(
					statusMessage = "Call log cleared."
				)
			))
	}

	// Uses the exception's message when present, otherwise the fixed fallback text.
	outcome.exceptionOrNull()?.let { failure ->
		do {
			val current = _uiState.value
		} while (!_uiState.compareAndSet(
				current,
				current.copy(
					statusMessage = failure.message ?: "Could not clear call log."
				)
			))
	}
}
