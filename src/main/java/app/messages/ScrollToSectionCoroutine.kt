/*
 * Animates the list to the conversation's last message.
 */
package app.messages

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.messages.MessageThreadUiState as ConversationUiState

suspend fun scrollToSection(
    listState: LazyListState,
    uiState: State<ConversationUiState>,
) {
    // The early return avoids scrolling to lastIndex, which is -1 for an empty list.
    if (uiState.value.messages.isEmpty()) return
    listState.animateScrollToItem(uiState.value.messages.lastIndex)
}
