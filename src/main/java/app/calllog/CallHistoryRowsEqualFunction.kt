/*
 * Wraps callHistoryRowsEqual as a single two-argument function object that the view model passes
 * to distinctUntilChanged.
 */
package app.calllog

import app.callblock.CallHistoryRowUiState
import app.callblock.callHistoryRowsEqual

object CallHistoryRowsEqualFunction :
    Function2<List<CallHistoryRowUiState>, List<CallHistoryRowUiState>, Boolean> {
    override operator fun invoke(
        prev: List<CallHistoryRowUiState>,
        next: List<CallHistoryRowUiState>,
    ): Boolean = callHistoryRowsEqual(prev, next)


}
