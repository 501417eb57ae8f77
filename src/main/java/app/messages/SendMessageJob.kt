package app.messages

import app.contacts.permissions.PermissionUtils
import kotlin.coroutines.Continuation
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

/**
 * Sends [text] to the address of [state] through the repository, then shows the thread again. The
 * text field is emptied once the message went out; when sending fails it keeps the text, and a
 * message stored before the failure shows as failed (retried through [ConversationViewModel.retryMessage]).
 */
class SendMessageJob(
    private val viewModel: ConversationViewModel,
    private val state: MessageThreadUiState,
    private val text: String,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.smsRepository
        // Set inside the job. The finally block below clears it on success, failure or
        // cancellation.
        viewModel.mutableUiState.update { it.copy(isSending = true) }
        try {
            val threadId = try {
                // Checked here so that missing permission takes the failed-send path and the draft
                // is kept.
                if (!PermissionUtils.hasRequiredPermissions(viewModel.context)) {
                    throw SecurityException("SMS permission is required to send messages.")
                }
                // A non-null result is taken as the thread to show.
                repository.sendSms(state.address, text, null)
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                // The thread is read again below, so a message stored as failed shows as such.
                null
            }
            // Only a send that returned a thread clears the draft. On failure, threadId keeps its
            // earlier value.
            if (threadId != null) viewModel.mutableUiState.update { it.copy(threadId = threadId, composeText = "") }
            // The lists of conversations read afresh, with the new message as snippet.
            repository.clearCache()
            repository.updateChannel.tryEmit(Unit)
            // The thread is read here directly as well as through the emitted update.
            viewModel.load()
        } finally {
            // Sending ends once the thread shows the outcome.
            viewModel.mutableUiState.update { it.copy(isSending = false) }
        }
    }
}
