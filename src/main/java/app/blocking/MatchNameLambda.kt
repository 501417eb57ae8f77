/*
 * Returns the first stored contact whose phone number numbersEquivalent matches the given name
 * string, or null.
 */
package app.blocking

import dao.ContactDao as ContactEntryDao
import app.contacts.model.ContactEntry
import app.contacts.text.numbersEquivalent

private class MatchNameLambda(
    private val database: ContactEntryDao,
    private val name: String,
) {
    suspend operator fun invoke(): ContactEntry? {
        return database.getAllContacts().firstOrNull {
            numbersEquivalent(it.phoneNumber, name)
        }
    }
}
