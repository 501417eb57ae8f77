/*
 * Runs account deletion on the IO dispatcher and reports the outcome through uiState.
 * isDeletingAccount is set before the work starts and cleared afterwards, and actionMessage
 * carries either the success text or the error text.
 */
package app.settings

import app.blocking.DeleteAccountAction
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DeleteAccountJob(
    val viewModel: SettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = viewModel.uiState
        // actionMessage is cleared here so that a message from an earlier attempt is not shown
        // while this one runs.
        state.value = state.value.copy(isDeletingAccount = true, actionMessage = null)
        // Any exception from the IO work but cancellation is captured rather than thrown.
        val outcome = runCatching {
            withContext(
                Dispatchers.IO,
                DeleteAccountAction(viewModel.blockRepository)
            )
        }
        (outcome.exceptionOrNull() as? CancellationException)?.let { throw it }
        if (outcome.isSuccess) {
            state.value = state.value.copy(
                isDeletingAccount = false,
                actionMessage = "Your account and contributions have been deleted."
            )
        }

        // A failure that has no message falls back to the generic text.
        outcome.exceptionOrNull()?.let {
            state.value = state.value.copy(
                isDeletingAccount = false,
                actionMessage = it.message ?: "Could not delete account."
            )
        }
    }
}
