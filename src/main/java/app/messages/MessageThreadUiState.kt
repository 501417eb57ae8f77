package app.messages

import app.blocking.SmsMessage

/**
 * The conversation screen's state: the thread (null until the number has one), its address and
 * contact name, its messages oldest first, and the text being written.
 */
data class MessageThreadUiState(
    @JvmField val threadId: Long?,
    @JvmField val address: String,
    @JvmField val displayName: String?,
    @JvmField val messages: List<SmsMessage>,
    @JvmField val composeText: String,
    @JvmField val isSending: Boolean,
)
