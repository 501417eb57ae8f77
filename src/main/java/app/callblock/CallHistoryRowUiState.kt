package app.callblock

import app.blocking.BlockedNumberRecord

/**
 * Row model for one entry of the call history list.
 */
data class CallHistoryRowUiState(
    @JvmField val entry: BlockedNumberRecord,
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
