/*
 * Builds a caller identity for one number, preferring the first matching device contact with its
 * photo, else a name from the app's caller labels.
 */
package app.blocking

import app.contacts.text.DialerUi

internal class ContactIdentityLookup(
    private val number: String,
    private val dataSource: CallLogDataSource,
) {

    suspend fun run(): CallerIdentity {
        val clean = DialerUi.stripToDialable(number)

        dataSource.contactDao.getAll().firstOrNull { DialerUi.numbersEquivalent(it.phoneNumber, clean) }?.let { contact ->
            return CallerIdentity(clean, contact.displayName, contact.photoUri, fromDevice = true)
        }

        // Local names
        val localMatch = dataSource.identityDao.getAll().firstOrNull { DialerUi.numbersEquivalent(it.number, clean) }
        // No label match still yields an identity, with a null name.
        return CallerIdentity(clean, localMatch?.name, null, fromDevice = false)
    }
}
