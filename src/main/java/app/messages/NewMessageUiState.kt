package app.messages

/**
 * Holds the whole new-message screen state; the view model currently copies contacts into all
 * three lists unfiltered.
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
