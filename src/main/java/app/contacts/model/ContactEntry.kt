package app.contacts.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

/**
 * One row of the contacts table: a phone number of a device contact, with the contact's id, name,
 * photo, company and e-mails. A row made from a number and a name only has contact id 0.
 */
@Entity(tableName = "contacts")
data class ContactEntry(
    @JvmField val contactId: Long,
    @JvmField @PrimaryKey val phoneNumber: String,
    @JvmField val displayName: String,
    @JvmField val photoUri: String?,
    @JvmField val companyName: String?,
    /** The contact's e-mail addresses on the phone, one a line; the table keeps none, so they stay in memory. */
    @Ignore @JvmField val email: String? = null,
) {
    constructor(phoneNumber: String, displayName: String) : this(0L, phoneNumber, displayName, null, null)

    /** The contact id, under the name the list's row keys read. */
    @Ignore @JvmField val id: Long = contactId

    /** The display name, under the name the list and search code reads. */
    @Ignore @JvmField val name: String = displayName
}
