/*
 * Immutable snapshot of the messages screen. The visible list is recomputed on each read from the
 * full conversation list, the filter mode and the search query.
 */
package app.messages

import app.blocking.SmsConversation

data class MessagesUiState(
    val conversations: List<SmsConversation>,
    val searchQuery: String,
    val listFilter: FilterMode,
    val hasSmsPermission: Boolean,
    val isLoading: Boolean,
    val hasLoadedOnce: Boolean,
    val isSearchExpanded: Boolean,
) {
    val filteredConversations: List<SmsConversation>
        get() {
            var result = conversations

            // Apply unread filter
            result = when (listFilter) {
                FilterMode.All -> result
                FilterMode.Unread -> result.filter { it.unreadCount > 0 }
            }

            // Apply search filter
            val query = searchQuery.trim()
            // A query made only of spaces counts as empty, so only the filter mode applies.
            if (query.isBlank()) return result

            return result.filter { conversation ->
                val name = conversation.displayName ?: conversation.address
                name.contains(query, ignoreCase = true) ||
                        conversation.address.contains(query, ignoreCase = true) ||
                        conversation.snippet.contains(query, ignoreCase = true)
            }
        }
}
