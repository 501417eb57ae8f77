package app.messages

import android.content.Context
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blocking.RetryFailedSms
import app.blocking.SmsThreadRepository
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The conversation screen's view model. It opens the thread of the nav
 * argument threadId (message_thread/{threadId}), or the thread of phoneNumber with forwardBody as
 * text to send (message_compose/{phoneNumber}[/forward/{forwardBody}], both Uri-encoded). Reading
 * the messages marks the thread read; the thread is read again on every change of the SMS
 * provider and every repository update while the screen lives.
 */
class ConversationViewModel(
    savedStateHandle: SavedStateHandle,
    @JvmField val context: Context,
    @JvmField val smsRepository: SmsThreadRepository,
) : ViewModel() {

    /**
     * A threadId of 0 or below counts as none. phoneNumber and forwardBody are Uri-decoded here a
     * second time, after navigation's own decode.
     */
    internal val mutableUiState = MutableStateFlow(
        MessageThreadUiState(
            threadId = savedStateHandle.get<Long>("threadId")?.takeIf { it > 0 },
            address = savedStateHandle.get<String>("phoneNumber")?.let(Uri::decode).orEmpty(),
            displayName = null,
            messages = emptyList(),
            composeText = savedStateHandle.get<String>("forwardBody")?.let(Uri::decode).orEmpty(),
            isSending = false,
        ),
    )
    val uiState: StateFlow<MessageThreadUiState> = mutableUiState.asStateFlow()

    init {
        // Collection lives as long as viewModelScope, so the reloads stop when the view model is
        // cleared.
        viewModelScope.launch {
            // The first list comes at once, so this also makes the first read.
            smsRepository.observeConversations().collect { load() }
        }
    }

    fun onComposeTextChange(text: String) {
        mutableUiState.update { it.copy(composeText = text) }
    }

    /** Sends the trimmed text; blank text or no address does nothing. */
    fun sendMessage() {
        // Checks and job use this one snapshot. A tap while isSending is true does nothing.
        val state = mutableUiState.value
        val text = state.composeText.trim()
        if (text.isNotBlank() && state.address.isNotBlank() && !state.isSending) {
            // The job gets the trimmed text now, so edits made while sending don't change what
            // goes out.
            viewModelScope.launch(block = SendMessageJob(this, state, text, null))
        }
    }

    /** Sends a failed message again under its own id; one that cannot be retried stays as it is. */
    fun retryMessage(messageId: Long) {
        viewModelScope.launch {
            try {
                RetryFailedSms(smsRepository, messageId).invoke()
            } catch (e: CancellationException) {
                throw e
            } catch (_: Exception) {
                // Not failed, gone, or no permission: the list read below shows its state.
            }
            // The thread is read whether the retry went through or not.
            load()
        }
    }

    /** Deletes a message (a failed one, from its menu) from the phone; the thread reads again as the lists are told. */
    fun deleteMessage(messageId: Long) {
        viewModelScope.launch { smsRepository.deleteSms(messageId) }
    }

    /**
     * Reads the thread (found by the address when there is no id yet), its contact and its
     * messages, marking them read.
     */
    internal suspend fun load() {
        val state = mutableUiState.value
        // With no id yet, the address finds the thread. A blank address gives none, so threadId
        // stays null and the list stays empty.
        val threadId = state.threadId ?: state.address.takeIf { it.isNotBlank() }?.let { smsRepository.findThreadId(it) }
        val conversation = threadId?.let { smsRepository.loadConversation(it) }
        val address = conversation?.address ?: state.address
        // The conversation's own name wins. Without it, the contact is looked up by address with
        // an index built from an empty map.
        val displayName = conversation?.displayName ?: address.takeIf { it.isNotBlank() }?.let {
            smsRepository.lookupContact(it, smsRepository.indexContactsByKey(emptyMap())).displayName
        }
        val messages = threadId?.let { smsRepository.loadMessages(it) }.orEmpty()
        // update copies from the current state, not the snapshot, so a draft typed during the read
        // is kept.
        mutableUiState.update {
            it.copy(threadId = threadId, address = address, displayName = displayName, messages = messages)
        }
    }
}
