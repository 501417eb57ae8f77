package app.ui.lists

import app.contacts.ContactRow
import app.contacts.model.ContactEntry

/** One contact row of the search results, with its number shown; a click passes the contact id. */
class SearchResultItemContent(val results: List<ContactEntry>, val onClick: (Any?) -> Unit, val state: Any?) :
    (Any, Int, J.p_2, Int) -> Unit {
    override fun invoke(scope: Any, index: Int, composer: J.p_2, changed: Int) {
        // index must lie within results.
        val contact = results[index]
        // The click passes the contact id, not the row index.
        ContactRow(contact, { onClick(contact.contactId) }, showNumber = true)
    }
}
