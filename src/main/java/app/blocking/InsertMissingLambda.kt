/*
 * Adds number-to-name map entries to the contact table. Each number is reduced with
 * stripToDialable and each name is trimmed. Entries left blank, or whose number numbersEquivalent
 * matches a stored one, are skipped, and insertAll runs only when entries remain.
 */
package app.blocking

import dao.ContactDao as ContactEntryDao
import app.contacts.model.ContactEntry
import app.contacts.text.numbersEquivalent
import app.contacts.text.stripToDialable

private class InsertMissingLambda(
    private val database: ContactEntryDao,
    private val displayNames: LinkedHashMap<String, String>,
) {
    // Inserts the entries whose number is not stored yet.
    suspend operator fun invoke() {
        val existing = database.getAllContacts()
        val toInsert = displayNames.entries.mapNotNull { (number, displayName) ->
            val dialable = stripToDialable(number)
            val name = displayName.trim()
            // Only rows already stored are compared, so two new keys that are equivalent to each
            // other both get inserted.
            if (dialable.isBlank() || name.isBlank() || existing.any {
                    numbersEquivalent(it.phoneNumber, dialable)
                }
            ) {
                null
            } else {
                ContactEntry(dialable, name)
            }
        }
        if (toInsert.isNotEmpty()) {
            database.insertAll(toInsert)
        }
    }
}
