/*
 * A display row plus the number of calls it represents.
 */
package app.calllog

import app.callblock.CallHistoryRowUiState

data class GroupedCallHistoryRow(
    val row: CallHistoryRowUiState,
    val callCount: Int,
)
