/*
 * Unblocks the view model's number as a coroutine body. It flags the unblock as in progress and
 * removes the blocked-number record. On success it clears the sync coordinator's status and
 * reports the number unblocked; on failure it resets the flag and shows the error message.
 */
package app.callblock

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class NumberUnblockLambda(
    private val viewModel: CallerDetailViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // Clears earlier messages so only this outcome shows.
        viewModel._uiState.update { it.copy(isSavingNumberUnblock = true, statusMessage = null) }

        runCatching {
            viewModel.communityRepository.removeBlockedNumber(viewModel.phoneNumber)
        }.onSuccess {
            viewModel.communitySyncCoordinator.clearStatusMessage(true)
            viewModel._uiState.update {
                it.copy(
                    isBlocked = false,
                    isSavingNumberUnblock = false,
                    statusMessage = "Number unblocked.",
                )
            }
        }.onFailure { error ->
            viewModel._uiState.update {
                it.copy(
                    isSavingNumberUnblock = false,
                    statusMessage = error.message ?: "Could not unblock number.",
                )
            }
        }
    }
}
