package app.callblock

import app.blocking.CallHistoryRecord

/**
 * Row model for one entry of the call history list.
 */
data class CallHistoryRowUiState(
    @JvmField val entry: CallHistoryRecord,
    val isKnownContact: Boolean,
    val contactId: Long?,
    val isBlocked: Boolean,
    val isSpam: Boolean,
    val savedLabel: String?,
    val displayTitle: String,
    val photoUri: String?,
    val avatarDisplayName: String?,
    val serverReport: ServerNumberReport?,
)
