package app.blocking

import kotlinx.coroutines.CoroutineScope

/**
 * Deletes the user's account on the server, then clears the stored session. A failed call throws
 * and leaves the session as it was.
 */
class DeleteAccountAction(
    private val repository: ContactBlockRepository,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is unused.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The session is cleared only after this call returns.
        repository.apiService.deleteAccount()
        repository.appPreferences.clearSession()
    }
}
