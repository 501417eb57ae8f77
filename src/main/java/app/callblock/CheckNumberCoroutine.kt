package app.callblock

import app.blocking.ConfirmOverwrite
import app.blocking.LocalOnly
import app.blocking.Upload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Resolves [name] as the name for the current number against the community data, then saves
 * it locally, saves and uploads it, or asks the user to confirm overwriting the server name.
 */
suspend fun CallerDetailViewModel.CheckNumberCoroutine(name: String) {
	do {
		val current = _uiState.value
	} while (!_uiState.compareAndSet(
			current,
			current.copy(
				isSavingLabel = true,
				statusMessage = null
			)
		))

	// Any exception from resolveName is not caught here and propagates to the caller with
	// isSavingLabel still true.
	val result = withContext(Dispatchers.IO) {
		communityRepository.resolveName(name, phoneNumber)
	}
	when (result) {
		is LocalOnly -> {
			saveCallerName(result.name, markForCommunityUpload = false)
		}

		is Upload -> {
			saveCallerName(result.name, markForCommunityUpload = true)
		}

		is ConfirmOverwrite -> {
			// Overwriting a server name needs confirmation, so nothing is saved here; the prompt
			// is stored and resolving stops.
			do {
				val current2 = _uiState.value
			} while (!_uiState.compareAndSet(
					current2,
					current2.copy(
						isSavingLabel = false,
						serverNameOverwritePrompt = ServerNameOverwritePrompt(
							serverName = result.serverName,
							newName = result.newName
						)
					)
				))
		}
	}
}
