// Stands in for the phone's contacts provider (ContactsContract, authority com.android.contacts):
// contacts, raw contacts and their data rows, the owner's profile, starring, phone lookup and
// batches, over SQLite. Each raw contact makes a contact of its own (no joining of duplicates).
package phone

import android.content.ContentUris
import android.content.ContentValues
import android.net.Uri
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Organization
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.Photo
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.CommonDataKinds.StructuredPostal
import android.provider.ContactsContract.Contacts
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.telephony.PhoneNumberUtils

class ContactsProvider : PhoneProvider(SCHEMA) {
    override val changeUris = listOf(ContactsContract.AUTHORITY_URI, Contacts.CONTENT_URI)

    override fun target(uri: Uri): Target {
        val profile = uri.pathSegments.firstOrNull() == "profile"
        val path = uri.pathSegments.drop(if (profile) 1 else 0)
        val own = "is_user_profile = ?"
        val owner = listOf(if (profile) "1" else "0")
        val (from, table) = VIEWS[path.firstOrNull() ?: if (profile) "contacts" else ""]
            ?: if (path.size == 2 && path[0].startsWith("phone_lookup")) "view_phone_lookup" to ""
            else throw IllegalArgumentException("Unknown URI $uri")
        val kind = KINDS[path.getOrNull(1)]
        val id = path.getOrNull(if (kind == null) 1 else 2)
        return when {
            from == "view_phone_lookup" -> sameNumber(from, "number", path[1], "data_id")
                .let { (where, ids) -> Target(from, table, and(own, where), owner + ids) }
            path.size == 3 && path[0] == "contacts" && path[2] == Contacts.Photo.CONTENT_DIRECTORY ->
                Target("view_data", "data", "contact_id = ? AND mimetype = ?", listOf(path[1], Photo.CONTENT_ITEM_TYPE))
            id != null -> Target(from, table, and(kind?.let { "mimetype = ?" }, "_id = ?"), listOfNotNull(kind, id))
            else -> Target(from, table, and(own, kind?.let { "mimetype = ?" }), owner + listOfNotNull(kind))
        }
    }

    override fun insertRow(uri: Uri, values: ContentValues): Uri {
        val profile = uri.pathSegments.firstOrNull() == "profile"
        val path = uri.pathSegments.drop(if (profile) 1 else 0)
        when (path.firstOrNull()) {
            "raw_contacts" -> {
                // Starring is kept on the contact the new raw contact makes.
                val contact = ContentValues().apply {
                    put("is_user_profile", if (profile) 1 else 0)
                    put("starred", values.getAsInteger("starred") ?: 0)
                }
                values.remove("starred")
                values.put("contact_id", db.insertOrThrow("contacts", null, contact))
                return ContentUris.withAppendedId(RawContacts.CONTENT_URI, db.insertOrThrow("raw_contacts", null, values))
            }
            "data" -> {
                KINDS[path.getOrNull(1)]?.let { values.put(Data.MIMETYPE, it) }
                when (values.getAsString(Data.MIMETYPE)) {
                    Phone.CONTENT_ITEM_TYPE -> if (!values.containsKey(Phone.NORMALIZED_NUMBER)) {
                        // normalizeNumber only strips formatting, so "(555) 123-4567" is stored as
                        // "5551234567"; the platform stores the E.164 form with the country code.
                        values.put(Phone.NORMALIZED_NUMBER, PhoneNumberUtils.normalizeNumber(values.getAsString(Phone.NUMBER).orEmpty()))
                    }
                    // Only given, middle and family names are joined here; the platform also puts
                    // in prefix and suffix.
                    StructuredName.CONTENT_ITEM_TYPE -> if (values.getAsString(StructuredName.DISPLAY_NAME).isNullOrBlank()) {
                        values.put(StructuredName.DISPLAY_NAME, listOf(StructuredName.GIVEN_NAME, StructuredName.MIDDLE_NAME, StructuredName.FAMILY_NAME)
                            .mapNotNull { values.getAsString(it)?.takeIf(String::isNotBlank) }.joinToString(" "))
                    }
                }
                return ContentUris.withAppendedId(Data.CONTENT_URI, db.insertOrThrow("data", null, values))
            }
            else -> throw UnsupportedOperationException("Cannot insert into $uri")
        }
    }

    private companion object {
        val VIEWS = mapOf(
            "contacts" to ("view_contacts" to "contacts"),
            "raw_contacts" to ("view_raw_contacts" to "raw_contacts"),
            "data" to ("view_data" to "data"),
        )
        val KINDS = mapOf(
            "phones" to Phone.CONTENT_ITEM_TYPE,
            "emails" to Email.CONTENT_ITEM_TYPE,
            "postals" to StructuredPostal.CONTENT_ITEM_TYPE,
        )

        /** The first data row of a kind among the contact's raw contacts that has [test] set. */
        fun first(mimetype: String, pick: String = "d.data1", test: String = pick) =
            "(SELECT $pick FROM data d JOIN raw_contacts r ON r._id = d.raw_contact_id WHERE r.contact_id = c._id" +
                " AND d.mimetype = '$mimetype' AND $test IS NOT NULL AND $test != '' ORDER BY d.is_super_primary DESC, d._id LIMIT 1)"

        val PHOTO_URI = "CASE WHEN photo_id IS NULL THEN NULL ELSE '${Contacts.CONTENT_URI}/' || _id || '/photo' END"

        /**
         * Unlike the platform, there is no nickname fallback for the shown name, lookup is the
         * contact id as text, every contact counts as in the visible group, and a deleted raw
         * contact goes at once, where the platform only marks one of a synced account as deleted.
         */
        val SCHEMA = listOf(
            "CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, starred INTEGER NOT NULL DEFAULT 0," +
                " is_user_profile INTEGER NOT NULL DEFAULT 0, times_contacted INTEGER NOT NULL DEFAULT 0," +
                " last_time_contacted INTEGER NOT NULL DEFAULT 0, send_to_voicemail INTEGER NOT NULL DEFAULT 0, custom_ringtone TEXT)",
            "CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER NOT NULL," +
                " account_name TEXT, account_type TEXT, deleted INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL," +
                " is_primary INTEGER NOT NULL DEFAULT 0, is_super_primary INTEGER NOT NULL DEFAULT 0, data_version INTEGER NOT NULL DEFAULT 0, " +
                (1..14).joinToString(", ") { "data$it TEXT" } + ", data15 BLOB)",
            // Deleting a contact deletes its raw contacts, a raw contact its data rows and, when it
            // was the last one, its contact.
            "CREATE TRIGGER contacts_deleted AFTER DELETE ON contacts BEGIN DELETE FROM raw_contacts WHERE contact_id = OLD._id; END",
            "CREATE TRIGGER raw_contacts_deleted AFTER DELETE ON raw_contacts BEGIN DELETE FROM data WHERE raw_contact_id = OLD._id;" +
                " DELETE FROM contacts WHERE _id = OLD.contact_id AND NOT EXISTS (SELECT 1 FROM raw_contacts WHERE contact_id = OLD.contact_id); END",
            // The shown name is the structured name, else the organization, a number or an address.
            "CREATE VIEW view_contacts AS SELECT *, display_name AS sort_key, $PHOTO_URI AS photo_uri, $PHOTO_URI AS photo_thumb_uri," +
                " CAST(_id AS TEXT) AS lookup, 1 AS in_visible_group, 1 AS in_default_directory FROM (SELECT c.*, COALESCE(" +
                listOf(StructuredName.CONTENT_ITEM_TYPE, Organization.CONTENT_ITEM_TYPE, Phone.CONTENT_ITEM_TYPE, Email.CONTENT_ITEM_TYPE)
                    .joinToString(", ") { first(it) } + ") AS display_name," +
                " ${first(Phone.CONTENT_ITEM_TYPE)} IS NOT NULL AS has_phone_number," +
                " ${first(Photo.CONTENT_ITEM_TYPE, "d._id", "d.data15")} AS photo_id FROM contacts c)",
            "CREATE VIEW view_raw_contacts AS SELECT r.*, c.display_name, c.starred, c.is_user_profile" +
                " FROM raw_contacts r JOIN view_contacts c ON c._id = r.contact_id",
            "CREATE VIEW view_data AS SELECT d.*, r.contact_id, r.account_name, r.account_type, c.display_name, c.sort_key, c.starred," +
                " c.photo_id, c.photo_uri, c.photo_thumb_uri, c.has_phone_number, c.lookup, c.in_visible_group, c.is_user_profile," +
                " c.times_contacted, c.last_time_contacted, c.send_to_voicemail, c.custom_ringtone" +
                " FROM data d JOIN raw_contacts r ON r._id = d.raw_contact_id JOIN view_contacts c ON c._id = r.contact_id",
            "CREATE VIEW view_phone_lookup AS SELECT contact_id AS _id, contact_id, _id AS data_id, data1 AS number, data2 AS type," +
                " data3 AS label, data4 AS normalized_number, display_name, starred, photo_id, photo_uri, photo_thumb_uri, lookup," +
                " has_phone_number, in_visible_group, is_user_profile, times_contacted, last_time_contacted, send_to_voicemail," +
                " custom_ringtone FROM view_data WHERE mimetype = '${Phone.CONTENT_ITEM_TYPE}'",
        )
    }
}
