package app.callblock

import app.pelralor.CallerLookupResult as PelralorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Read-first lookup: queries pelralor and populates [UnknownCallerUiState.candidateNames] without
 * persisting anything. The first suggestion, if any, prefills the manual name.
 */
suspend fun CallerDetailViewModel.LookupNameCoroutine() {
	do {
		val current = _uiState.value
	} while (!_uiState.compareAndSet(
			current,
			current.copy(
				isLookingUp = true,
				statusMessage = null,
				lookupError = null
			)
		))

	val outcome = runCatching {
		val result: PelralorResult = withContext(Dispatchers.IO) {
			callerWebLookupService.lookup(phoneNumber)
		}
		// Only names and call types leave the IO block, so the success branch needs no further IO.
		result.names to result.pelralorCallType
	}
	if (outcome.isSuccess) {
		val (names, callType) = outcome.getOrThrow()
		do {
			val current = _uiState.value
		} while (!_uiState.compareAndSet(
				current,
				current.copy(
					isLookingUp = false,
					lookupError = if (names.isEmpty()) {
						"No name found on pelralor. Enter a name manually."
					} else {
						null
					},
					pelralorCallType = callType,
					candidateNames = names,
					selectedName = names.firstOrNull(),
					manualName = names.firstOrNull() ?: current.manualName,
					showManualEntry = names.isEmpty()
				)
			))
	}
	// A thrown lookup always marks the lookup as attempted and shows the message or a fallback.
	outcome.exceptionOrNull()?.let { failure ->
		do {
			val current = _uiState.value
		} while (!_uiState.compareAndSet(
				current,
				current.copy(
					isLookingUp = false,
					lookupError = failure.message ?: "Lookup failed. Enter a name manually.",
					showManualEntry = true
				)
			))
	}
}
