/*
 * Clears the given call log rows and reports progress and outcome through the detail view model's
 * uiState. isClearingCallLog is raised and the old message cleared before the repository call.
 * Either outcome lowers the flag again and sets a message for the screen.
 */
package app.contacts

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class ClearCallLogAction(
    val owner: ContactDetailViewModel,
    val rowIds: List<String>,
) {
    suspend fun run() {
        this.owner.uiState.update { state ->
            state.copy(
                isClearingCallLog = true,
                actionMessage = null,
            )
        }
        try {
            this.owner.callHistoryRepository.clearCallLog(this.rowIds)
            this.owner.uiState.update { state ->
                state.copy(
                    isClearingCallLog = false,
                    actionMessage = "Call log cleared.",
                )
            }
        } catch (error: Throwable) {
            // A cancelled clear propagates untouched, so no failure text is written for it.
            if (error is CancellationException) throw error
            // Every other failure ends the running state; the message falls back to fixed text when
            // the error has none.
            this.owner.uiState.update { state ->
                state.copy(
                    isClearingCallLog = false,
                    actionMessage = error.message ?: "Could not clear call log.",
                )
            }
        }
    }
}
