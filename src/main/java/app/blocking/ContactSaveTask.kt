/*
 * Rewrites one raw contact's name, phone numbers and emails through the contacts provider, then
 * reloads the profile. Inputs are trimmed and checked, the raw contact is looked up, and every
 * change is queued as an operation. The name row is updated in place or inserted, while phone and
 * email rows are deleted and re-added. The whole queue is applied as one batch before the reload.
 */
package app.blocking

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.provider.ContactsContract
import java.util.ArrayList
import app.blocking.MyProfileCard as MyProfile

suspend fun saveContact(
    contactName: String,
    phoneNumbers: List<String>,
    emailAddresses: List<String>,
    contacts: ContactsRepository,
    rawContactId: Long,
): Result<MyProfile?> {
    val name = contactName.trim()
    // Blank entries are dropped after trimming, so [" 555 ", " "] becomes ["555"]; emails are
    // handled the same way.
    val phones = phoneNumbers.map { it.trim() }.filter { it.isNotEmpty() }
    val emails = emailAddresses.map { it.trim() }.filter { it.isNotEmpty() }

    // require throws IllegalArgumentException before any query or write, so a blank name or an
    // empty phone list leaves the contact unchanged.
    require(name.isNotEmpty()) { "Contact name is required." }
    require(phones.isNotEmpty()) { "At least one phone number is required." }

    // error throws IllegalStateException when no raw contact matches; every later query and
    // operation uses rawContactIdFound.
    val rawContactIdFound = contacts.findRawContactId(rawContactId)
        ?: error("Contact not found")

    val operations = ArrayList<ContentProviderOperation>()

    // Name
    val nameDataId = contacts.contentResolver.query(
        contacts.dataUri(ContactsContract.Data.RAW_CONTACT_ID, rawContactIdFound),
        arrayOf(ContactsContract.Data._ID),
        "${ContactsContract.Data.RAW_CONTACT_ID} = ? AND ${ContactsContract.Data.MIMETYPE} = ?",
        arrayOf(
            rawContactIdFound.toString(),
            ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
        ),
        null
    )?.use { cursor ->
        if (cursor.moveToFirst()) cursor.getLong(cursor.getColumnIndexOrThrow(ContactsContract.Data._ID))
        else null
    }

    // An existing StructuredName row is updated by its data ID, and both display and given name
    // receive the full trimmed string.
    if (nameDataId != null) {
        operations += ContentProviderOperation.newUpdate(
            ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, nameDataId)
        )
            .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
            .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name)
            .build()
    } else {
        // With no name row, a new one is inserted and linked to the raw contact through
        // RAW_CONTACT_ID and MIMETYPE.
        operations += ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactIdFound)
            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
            .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, name)
            .withValue(ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME, name)
            .build()
    }

    // Phones – replace all
    contacts.findDataIds(rawContactIdFound, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE).forEach { id ->
        operations += ContentProviderOperation.newDelete(
            ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id)
        ).build()
    }
    // The deletes are queued before these inserts, so after the batch only the new numbers remain,
    // each typed as mobile.
    phones.forEach { phone ->
        operations += ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactIdFound)
            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
            .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
            .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
            .build()
    }

    // Emails – replace all
    contacts.findDataIds(rawContactIdFound, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE).forEach { id ->
        operations += ContentProviderOperation.newDelete(
            ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, id)
        ).build()
    }
    // An empty email list still runs the deletes above, so saving with no emails removes all
    // existing ones; new emails are typed as home.
    emails.forEach { email ->
        operations += ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
            .withValue(ContactsContract.Data.RAW_CONTACT_ID, rawContactIdFound)
            .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE)
            .withValue(ContactsContract.CommonDataKinds.Email.ADDRESS, email)
            .withValue(ContactsContract.CommonDataKinds.Email.TYPE, ContactsContract.CommonDataKinds.Email.TYPE_HOME)
            .build()
    }

    // Apply batch, then reload
    contacts.contentResolver.applyBatch(ContactsContract.AUTHORITY, ArrayList(operations))

    // The batch is applied in queue order before this reload, and if applyBatch throws, the reload
    // is never reached.
    return contacts.loadMyProfile()
}
