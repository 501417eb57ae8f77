/*
 * Wraps callHistoryRowsEqual as a singleton function object that compares previous and next row
 * lists.
 */
package app.callblock

object CallHistoryRowsEqualityFunction : (List<CallHistoryRowUiState>, List<CallHistoryRowUiState>) -> Boolean {
    override fun invoke(previous: List<CallHistoryRowUiState>, next: List<CallHistoryRowUiState>): Boolean =
        callHistoryRowsEqual(previous, next)
}
