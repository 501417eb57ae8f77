/*
 * Connects Android's contacts provider with the app's ContactDao table and its favorites
 * preferences. Reads go straight to the provider: loadContactDetail gathers one contact's data
 * rows into a ContactDetail, loadMyProfile reads the owner's profile card, and refreshContacts
 * copies starred numbers into the favorites before returning organizations. Writes use provider
 * delete, update and applyBatch calls, and deleteContact and updateContact then run dao.refresh so
 * the local table matches the phone. Every public suspend method switches to Dispatchers.IO. The
 * data-row helpers go through dataUri, so rows of the owner's profile card, kept behind
 * ContactsContract.Profile, are found as well.
 */
package app.blocking

import android.content.ContentProviderOperation
import android.content.ContentResolver
import android.content.ContentUris
import android.content.ContentValues
import android.content.res.Resources
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Note
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import dao.ContactDao
import app.contacts.model.ContactEntry as DeviceContact
import app.contacts.text.numbersEquivalent
import app.contacts.text.stripToDialable
import app.prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class ContactsRepository(
    val contentResolver: ContentResolver,
    private val dao: ContactDao,
    val appPreferences: AppPreferences,
) {
    /** The contacts table's DAO under the names the view models use. */
    val contactDao: ContactDao get() = dao
    /**
     * Second alias for the same DAO instance; both getters return dao itself.
     */
    val source: ContactDao get() = dao

    /** Reads the phone's contacts into the contacts table (ContactDao.refresh). */
    suspend fun importContacts() = withContext(Dispatchers.IO) {
        dao.refresh(contentResolver)
    }

    /**
     * Reads one device contact (the owner's own card too) with all its data rows; null when the
     * phone has no contact of that id. The contact's WhatsApp profile rows give the numbers a chat
     * opens with, as WhatsApp knows them (international form).
     */
    suspend fun loadContactDetail(contactId: Long): ContactDetail? = withContext(Dispatchers.IO) {
        // A null cursor or an empty one makes the whole call return null before any data row is
        // read; a null name becomes an empty string.
        val displayName = contentResolver.query(
            ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId),
            arrayOf(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY),
            null,
            null,
            null,
        )?.use { cursor -> if (cursor.moveToFirst()) cursor.getString(0).orEmpty() else null }
            ?: return@withContext null
        val phoneEntries = ArrayList<ContactPhoneEntry>()
        val emails = ArrayList<String>()
        val addresses = ArrayList<ContactAddress>()
        val whatsAppNumbers = ArrayList<String>()
        var note: String? = null
        var company: String? = null
        // Sorting by _id keeps phone entries in stored order and decides which note, company and
        // WhatsApp number come first.
        contentResolver.query(
            dataUri("contact_id", contactId),
            arrayOf("mimetype", "data1", "data2", "data3"),
            "contact_id = ?",
            arrayOf(contactId.toString()),
            "_id",
        )?.use { cursor ->
            while (cursor.moveToNext()) {
                val value = cursor.getString(1)?.trim()
                // Rows with a null or blank data1 are skipped for every mime type, so empty values
                // never reach the lists.
                if (value.isNullOrEmpty()) continue
                when (cursor.getString(0)) {
                    Phone.CONTENT_ITEM_TYPE -> {
                        // data2 holds the phone type code and data3 the custom label. With no type
                        // code the raw custom label is used, and it may be null; otherwise
                        // Phone.getTypeLabel turns the code into text from the system resources.
                        val label = if (cursor.isNull(2)) cursor.getString(3) else
                            Phone.getTypeLabel(Resources.getSystem(), cursor.getInt(2), cursor.getString(3)).toString()
                        phoneEntries += ContactPhoneEntry(value, label)
                    }
                    Email.CONTENT_ITEM_TYPE -> emails += value
                    StructuredPostal.CONTENT_ITEM_TYPE -> addresses += ContactAddress(value)
                    // The Elvis keeps only the first note met, and below it the first
                    // organization; later rows of those kinds are ignored.
                    Note.CONTENT_ITEM_TYPE -> note = note ?: value
                    Organization.CONTENT_ITEM_TYPE -> company = company ?: value
                    // Keeps the text before the first '@', or the whole value when there is no
                    // '@'.
                    WHATSAPP_PROFILE_TYPE -> whatsAppNumbers += value.substringBefore('@')
                }
            }
        }
        // distinct compares exact strings, so "555 1234" and "5551234" both stay; phoneEntries
        // keeps every row, duplicates and labels included.
        val phoneNumbers = phoneEntries.map { it.number }.distinct()
        // whatsAppPhoneNumber is the first WhatsApp row by _id, or null when there is none; the
        // set drops repeated numbers.
        ContactDetail(
            id = contactId,
            displayName = displayName,
            phoneNumbers = phoneNumbers,
            phoneEntries = phoneEntries,
            emails = emails,
            addresses = addresses,
            note = note,
            details = company,
            whatsAppEnabledNumbers = whatsAppNumbers.toSet(),
            whatsAppPhoneNumber = whatsAppNumbers.firstOrNull(),
        )
    }

    /** Deletes the device contact, then reads the phone's contacts again; throws when none was deleted. */
    suspend fun deleteContact(contactId: Long) = withContext(Dispatchers.IO) {
        // delete returns the number of rows removed; zero means the id matched no contact.
        val deleted = contentResolver.delete(
            ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId),
            null,
            null,
        )
        // The check throws IllegalStateException out to the caller, so the refresh below is
        // skipped when nothing was deleted.
        check(deleted > 0) { "Contact not found" }
        dao.refresh(contentResolver)
    }

    /**
     * Saves the contact's name, numbers and e-mails through saveContact of ContactSaveTask (typed
     * rows); a blank name, no number or a missing contact give a failed Result.
     */
    suspend fun updateContact(
        contactId: Long,
        displayName: String,
        phoneNumbers: List<String>,
        emails: List<String>,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        // runCatching wraps both steps, so a failing save or a failing refresh each come back as
        // Result.failure; the refresh runs only after a successful save.
        runCatching {
            // The package qualifier names the top-level saveContact, not this class's member
            // saveContact, which takes its arguments in another order.
            app.blocking.saveContact(displayName, phoneNumbers, emails, this@ContactsRepository, contactId)
            dao.refresh(contentResolver)
        }
    }

    /**
     * Copies the numbers of contacts starred on the device into the app favorites and
     * returns the organization of each device contact.
     */
    suspend fun refreshContacts(): Map<Long, String> = withContext(Dispatchers.IO) {
        // Merging starred numbers into favorites is a side effect; only the organization map from
        // getOrganizations is returned.
        val starredPhoneNumbers = getStarredPhoneNumbers()
        importStarredAsFavorites(starredPhoneNumbers)
        getOrganizations()
    }

    @JvmName("loadContact")
    suspend fun loadContact(contactId: Long): Result<DeviceContact?> = withContext(Dispatchers.IO) {
        runCatching {
            // Reads the whole table and scans it. An unknown id gives Result.success(null), while
            // a DAO exception gives a failure.
            dao.getAllContacts().firstOrNull { it.contactId == contactId }
        }
    }

    /**
     * Mirror star changes to the Android address book for this number.
     */
    suspend fun setStarred(phoneNumber: String, starred: Boolean) {
        // There is no Result wrapper here: exceptions from the DAO or the provider reach the
        // caller, and an unmatched number changes nothing.
        withContext(Dispatchers.IO) {
            setStarredInDevice(phoneNumber, starred)
        }
    }

    /**
     * Load the Android profile card (contacts.db ME entry), not a device contact row.
     */
    @JvmName("loadMyProfile")
    suspend fun loadMyProfile(): Result<MyProfileCard?> = withContext(Dispatchers.IO) {
        val profileUri = ContactsContract.Profile.CONTENT_URI
        val projection = arrayOf(
            ContactsContract.Profile._ID,
            ContactsContract.Profile.DISPLAY_NAME_PRIMARY,
            ContactsContract.Profile.PHOTO_URI,
        )
        runCatching {
            contentResolver.query(profileUri, projection, null, null, null)?.use { cursor ->
                if (!cursor.moveToFirst()) return@use null
                val idIndex = cursor.getColumnIndexOrThrow(ContactsContract.Profile._ID)
                val nameIndex = cursor.getColumnIndexOrThrow(
                    ContactsContract.Profile.DISPLAY_NAME_PRIMARY,
                )
                val photoIndex = cursor.getColumnIndexOrThrow(ContactsContract.Profile.PHOTO_URI)
                // Non-positive ids become null, and a blank photo URI becomes null on the next
                // line.
                val contactId = cursor.getLong(idIndex).takeIf { it > 0L }
                val photoUri = cursor.getString(photoIndex)?.takeIf { it.isNotBlank() }
                MyProfileCard(
                    contactId = contactId,
                    displayName = cursor.getString(nameIndex)?.trim().orEmpty(),
                    photoUri = photoUri,
                )
            }
        }
    }

    /**
     * Rewrites the name, phone and e-mail rows of the contact's first raw contact in a single
     * applyBatch. Every existing row of those three kinds is deleted, then one row is inserted per
     * given value with only data1 set. For example, a name, two numbers and one e-mail give four
     * inserts after the deletes. It does not refresh the DAO, and a missing raw contact becomes a
     * failed Result through error().
     */
    suspend fun saveContact(
        contactId: Long,
        displayName: String,
        phoneNumbers: List<String>,
        emails: List<String>,
    ): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            val rawContactId = findRawContactId(contactId)
                ?: error("No raw contact for contact $contactId")
            val nameType = ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE
            val phoneType = ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE
            val emailType = ContactsContract.CommonDataKinds.Email.CONTENT_ITEM_TYPE
            val operations = ArrayList<ContentProviderOperation>()

            // Replace the stored rows of each kind with the given values.
            listOf(nameType, phoneType, emailType).forEach { mimeType ->
                findDataIds(rawContactId, mimeType).forEach { dataId ->
                    operations += ContentProviderOperation.newDelete(
                        ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, dataId),
                    ).build()
                }
            }
            // The deletes were added to the list first, and applyBatch runs operations in list
            // order, so old rows go before the new ones are written.
            val rows = listOf(nameType to displayName) +
                phoneNumbers.map { phoneType to it } +
                emails.map { emailType to it }
            rows.forEach { (mimeType, value) ->
                operations += ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                    .withValue("raw_contact_id", rawContactId)
                    .withValue("mimetype", mimeType)
                    .withValue("data1", value)
                    .build()
            }
            contentResolver.applyBatch(ContactsContract.AUTHORITY, operations)
            // Discards applyBatch's per-operation results so the block yields Unit for
            // Result<Unit>.
            Unit
        }
    }

    /**
     * Where the data rows of [column] = [id] (a contact or raw contact id) are: the owner's own card
     * keeps its rows apart from the other contacts, behind ContactsContract.Profile.
     */
    internal fun dataUri(column: String, id: Long): Uri = PROFILE_DATA_URI.takeIf { uri ->
        contentResolver.query(uri, arrayOf("_id"), "$column = ?", arrayOf(id.toString()), null)?.use { it.moveToFirst() } == true
    } ?: ContactsContract.Data.CONTENT_URI

    /**
     * Returns the _id of each data row of one mime type for the raw contact; the list is empty
     * when none match or the query gives no cursor.
     */
    internal fun findDataIds(rawContactId: Long, mimeType: String): ArrayList<Long> {
        val ids = ArrayList<Long>()
        contentResolver.query(
            dataUri("raw_contact_id", rawContactId),
            arrayOf("_id"),
            "raw_contact_id = ? AND mimetype = ?",
            arrayOf(rawContactId.toString(), mimeType),
            null,
        )?.use { cursor ->
            val idIndex = cursor.getColumnIndexOrThrow("_id")
            while (cursor.moveToNext()) {
                ids.add(cursor.getLong(idIndex))
            }
        }
        return ids
    }

    /**
     * Takes the first raw contact the provider returns for the aggregate contact. No sort order is
     * given, so with several raw contacts the choice follows the provider's order. Returns null
     * when there is none.
     */
    internal fun findRawContactId(contactId: Long): Long? {
        // Profile contacts keep their raw contacts under Profile.CONTENT_RAW_CONTACTS_URI, so the
        // dataUri probe picks which table to query.
        val profile = dataUri("contact_id", contactId) == PROFILE_DATA_URI
        return contentResolver.query(
            if (profile) ContactsContract.Profile.CONTENT_RAW_CONTACTS_URI else ContactsContract.RawContacts.CONTENT_URI,
            arrayOf("_id"),
            "contact_id = ?",
            arrayOf(contactId.toString()),
            null,
        )?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getLong(cursor.getColumnIndexOrThrow("_id")) else null
        }
    }

    // Adds the numbers that are not yet among the favorites.
    private suspend fun importStarredAsFavorites(phoneNumbers: Set<String>) {
        // An empty set returns before the preferences flow is read.
        if (phoneNumbers.isEmpty()) return
        // first() takes the current favorites once instead of collecting the flow.
        val favorites = appPreferences.favoriteNumbers.first()
        // A starred number counts as present when numbersEquivalent pairs it with any stored
        // favorite, so differently formatted copies are not added again.
        val missing = phoneNumbers.filter { number ->
            favorites.none { numbersEquivalent(it, number) }
        }
        if (missing.isNotEmpty()) {
            appPreferences.addFavorites(missing.toSet())
        }
    }

    /**
     * Maps each contact id to its first non-blank organization name, read from the ordinary Data
     * table only; the selection argument is the organization mime type.
     */
    private fun getOrganizations(): LinkedHashMap<Long, String> {
        val organizationByContactId = LinkedHashMap<Long, String>()
        contentResolver.query(
            ContactsContract.Data.CONTENT_URI,
            arrayOf("contact_id", "data1"),
            "mimetype = ?",
            arrayOf("vnd.android.cursor.item/organization"),
            null,
        )?.use { cursor ->
            val contactIdIndex = cursor.getColumnIndexOrThrow("contact_id")
            val companyIndex = cursor.getColumnIndexOrThrow("data1")
            while (cursor.moveToNext()) {
                val contactId = cursor.getLong(contactIdIndex)
                val company = cursor.getString(companyIndex)?.trim()?.takeIf { it.isNotBlank() }
                if (company != null) {
                    // putIfAbsent keeps the first company per contact when a contact has several
                    // organization rows.
                    organizationByContactId.putIfAbsent(contactId, company)
                }
            }
        }
        return organizationByContactId
    }

    /**
     * Runs two queries: first the ids of starred contacts, then the phone rows of those ids.
     */
    private fun getStarredPhoneNumbers(): Set<String> {
        val starredIds = LinkedHashSet<Long>()
        contentResolver.query(
            ContactsContract.Contacts.CONTENT_URI,
            arrayOf("_id"),
            "starred = ?",
            arrayOf("1"),
            null,
        )?.use { cursor ->
            val idIndex = cursor.getColumnIndexOrThrow("_id")
            while (cursor.moveToNext()) {
                starredIds.add(cursor.getLong(idIndex))
            }
        }
        // Returning here also avoids building an empty "IN ()" selection below.
        if (starredIds.isEmpty()) return emptySet()

        val phoneNumbers = LinkedHashSet<String>()
        // One placeholder per id: ids 4 and 9 give "contact_id IN (?,?)" with the arguments "4"
        // and "9".
        val selection = "contact_id IN (" + starredIds.joinToString(",") { "?" } + ")"
        val selectionArgs = starredIds.map { it.toString() }.toTypedArray()
        contentResolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf("data1"),
            selection,
            selectionArgs,
            null,
        )?.use { cursor ->
            val numberIndex = cursor.getColumnIndexOrThrow("data1")
            while (cursor.moveToNext()) {
                // Numbers are reduced to dialable form and blank results are dropped; the
                // LinkedHashSet removes exact repeats and keeps query order.
                val dialable = stripToDialable(cursor.getString(numberIndex))
                if (!dialable.isBlank()) {
                    phoneNumbers.add(dialable)
                }
            }
        }
        return phoneNumbers
    }

    private suspend fun setStarredInDevice(phoneNumber: String, starred: Boolean) {
        // Finds the first stored contact whose number numbersEquivalent pairs with the given one,
        // then sets starred on that aggregate contact. With no match nothing is written, and the
        // update count is not checked.
        val contact = dao.getAllContacts().firstOrNull { numbersEquivalent(it.phoneNumber, phoneNumber) }
        if (contact != null) {
            val values = ContentValues()
            values.put("starred", if (starred) 1 else 0)
            contentResolver.update(
                ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contact.contactId),
                values,
                null,
                null,
            )
        }
    }

    private companion object {
        /**
         * Mime type of the WhatsApp profile rows that loadContactDetail reads.
         */
        const val WHATSAPP_PROFILE_TYPE = "vnd.android.cursor.item/vnd.com.whatsapp.profile"
        /**
         * The profile's data rows: the Profile content URI with "data" appended, which dataUri
         * probes first.
         */
        val PROFILE_DATA_URI: Uri = Uri.withAppendedPath(ContactsContract.Profile.CONTENT_URI, "data")
    }
}
