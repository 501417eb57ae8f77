package app.messages

/**
 * Holds the whole new-message screen state: all contacts, those matching the query, and those
 * grouped under their header letters.
 */
data class NewMessageUiState(
    public val query: String,
    public val contacts: List<Any?>,
    public val filteredContacts: List<Any?>,
    public val groupedContacts: List<Any?>,
    public val isSearching: Boolean,
    public val errorMessage: String?,
) {
}
