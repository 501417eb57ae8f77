package app.contacts

import app.blocking.ContactDetail

/**
 * One header with the contacts grouped beneath it in a sectioned list.
 */
internal data class ContactListSection(
    val header: String,
    val contacts: List<ContactDetail>,
)
