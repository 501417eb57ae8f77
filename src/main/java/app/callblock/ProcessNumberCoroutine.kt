package app.callblock

/**
 * Applies the name from a confirmed overwrite prompt: clears the prompt, then saves the name
 * locally and uploads it to the community.
 */
suspend fun CallerDetailViewModel.ProcessNumberCoroutine(info: ServerNameOverwritePrompt) {
	// The prompt is cleared before saving so the dialog cannot be confirmed twice while the save
	// runs.
	do {
		val current = _uiState.value
	} while (!_uiState.compareAndSet(
			current,
			current.copy(
				isSavingLabel = true,
				serverNameOverwritePrompt = null
			)
		))

	// The confirmed name replaces the server one, so it is marked for community upload.
	saveCallerName(name = info.newName, markForCommunityUpload = true)
}
