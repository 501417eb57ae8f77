package app.messages

import app.contacts.model.ContactEntry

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
    /** The name typed into the recipient field; typing it drops selectedContact. */
    public val newMessageContactName: String = "",
    public val selectedContact: ContactEntry? = null,
) {
}
