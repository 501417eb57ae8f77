/*
 * Saves one number-to-name caller label, storing the number stripped to its dialable form and the
 * name with surrounding whitespace trimmed.
 */
package app.blocking

import app.contacts.text.DialerUi

// Inserts a single number-to-name entry into the app-local database

internal class ContactInsertAction(
    private val dataSource: CallLogDataSource,
    private val phoneNumber: String,
    private val displayName: String,
) {
    suspend fun run() {
        dataSource.identityDao.insert(
            CallerLabel(
                number = DialerUi.stripToDialable(phoneNumber),
                name = displayName.trim(),
            )
        )
    }
}
