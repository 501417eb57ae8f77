/*
 * Sets the flagging flag, saves the label locally and reports it as spam on the IO dispatcher,
 * then requests a sync and records the label and spam state.
 */
package app.callblock

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves [label] as the caller's name, reports the number as spam to the community and then
 * triggers a community sync.
 */
suspend fun CallerDetailViewModel.FlagSpamCoroutine(label: String) {
	do {
		val current = _uiState.value
	} while (!_uiState.compareAndSet(
			current,
			current.copy(
				isFlaggingSpam = true,
				statusMessage = null
			)
		))

	val outcome = runCatching {
		withContext(Dispatchers.IO) {
			callHistoryRepository.saveContactName(phoneNumber, label)
		}
		// Runs only if the local save succeeded; if reportSpam throws, the local name stays saved
		// while the state shows the failure.
		withContext(Dispatchers.IO) {
			communityRepository.reportSpam(phoneNumber, label, listOf("spam"))
		}
	}
	if (outcome.isSuccess) {
		// Requested only after both calls succeed.
		communitySyncCoordinator.requestSync(showErrors = true)
		do {
			val current = _uiState.value
		} while (!_uiState.compareAndSet(
				current,
				current.copy(
					callerLabel = label,
					isSpam = true,
					isFlaggingSpam = false,
					statusMessage = "Number flagged as spam and reported to the community."
				)
			))
	}

	outcome.exceptionOrNull()?.let { failure ->
		do {
			val current = _uiState.value
		} while (!_uiState.compareAndSet(
				current,
				current.copy(
					isFlaggingSpam = false,
					statusMessage = failure.message ?: "Could not flag as spam."
				)
			))
	}
}
