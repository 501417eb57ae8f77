package app.contacts

import app.blocking.MyProfileCard
import app.contacts.model.ContactEntry

/**
 * The contacts list as the screen shows it (built by ContactListCombiner, GroupingCoroutine kind
 * 0): while searching the rows matching the query, otherwise the letter sections of all rows; the
 * app's favourite numbers, the owner's own card, and the number of rows before any search.
 */
data class ContactsUiState(
    val query: String,
    val isSearching: Boolean,
    val searchResults: List<ContactEntry>,
    val sections: List<ContactListSection>,
    val favoriteNumbers: Set<String>,
    val myCard: MyProfileCard?,
    val contactCount: Int,
)
