/*
 * Pairs a header string with the contact entries listed under it.
 */
package app.contacts

import app.contacts.model.ContactEntry

data class ContactListSection(
    val header: String,
    val contacts: List<ContactEntry>,
)
