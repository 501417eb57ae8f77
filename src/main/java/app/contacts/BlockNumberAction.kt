/*
 * Blocks one phone number for a contact detail screen by driving the owner's shared uiState
 * through a busy state, then a done or failed state. run first sets isBlocking and clears the old
 * message, so the screen shows progress and no stale text. Success adds the number to
 * blockedPhoneNumbers. Failure leaves that collection as it was.
 */
package app.contacts

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class BlockNumberAction(
    val owner: ContactDetailViewModel,
    val number: String,
    val region: String?,
) {
    suspend fun run() {
        this.owner.uiState.update { state ->
            state.copy(
                isBlocking = true,
                actionMessage = null,
            )
        }
        try {
            this.owner.communityRepository.blockNumber(this.number, this.region)
            this.owner.uiState.update { state ->
                state.copy(
                    blockedPhoneNumbers = state.blockedPhoneNumbers + this.number,
                    isBlocking = false,
                    actionMessage = "Number blocked. Incoming calls will be rejected.",
                )
            }
        } catch (error: Throwable) {
            // Cancellation is rethrown rather than turned into a message, so the coroutine still
            // stops and the failure update below does not run for it.
            if (error is CancellationException) throw error
            // Any other failure resets the blocking flag and shows the error message or a fallback.
            this.owner.uiState.update { state ->
                state.copy(
                    isBlocking = false,
                    actionMessage = error.message ?: "Could not block number.",
                )
            }
        }
    }
}
