package app.blocking

import app.contacts.text.DialerUi

// Looks up the display name for a single phone number: device contacts first,
// then local name mappings

internal class ContactNameLookup(
    private val number: String,
    private val dataSource: CallLogDataSource,
) {

    /**
     * Returns the first non-null name; a contact match with a null name falls through to local
     * mappings.
     */
    suspend fun run(): String? {
        dataSource.contactDao.getAll().firstOrNull {
            DialerUi.numbersEquivalent(it.phoneNumber, number)
        }?.let { entity ->
            if (entity.displayName != null) return entity.displayName
        }

        // Each source checks only its first equivalent entry, so a later match that has a name is
        // never reached.
        dataSource.identityDao.getAll().firstOrNull {
            DialerUi.numbersEquivalent(it.number, number)
        }?.let { mapping ->
            if (mapping.name != null) return mapping.name
        }

        return null
    }
}
