/*
 * Marks the state as blocking, calls blockNumber on the IO dispatcher with the resolved name, then
 * records either the blocked state or the failure message.
 */
package app.callblock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Blocks the current number under the resolved display name and reports the outcome
 * through [UnknownCallerUiState.statusMessage].
 */
suspend fun CallerDetailViewModel.BlockNumberCoroutine() {
	// Retries until compareAndSet lands on the state just read, so concurrent changes to other
	// fields are kept.
	do {
		val current = _uiState.value
	} while (!_uiState.compareAndSet(
			current,
			current.copy(
				isBlocking = true,
				statusMessage = null
			)
		))

	val manualName = resolveDisplayName()
	// Any throwable from the call becomes the failure branch instead of propagating.
	val outcome = runCatching {
		withContext(Dispatchers.IO) {
			communityRepository.blockNumber(phoneNumber, manualName)
		}
	}
	if (outcome.isSuccess) {
		do {
			val current = _uiState.value
		} while (!_uiState.compareAndSet(
				current,
				current.copy(
					isBlocked = true,
					isBlocking = false,
					statusMessage = "Number blocked. Incoming calls will be rejected."
				)
			))
	}

	outcome.exceptionOrNull()?.let { failure ->
		do {
			val current = _uiState.value
		} while (!_uiState.compareAndSet(
				current,
				current.copy(
					isBlocking = false,
					statusMessage = failure.message ?: "Could not block number."
				)
			))
	}
}
