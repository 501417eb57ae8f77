// Stands in for the phone owner's own data: puts contacts, the profile, calls and text messages on
// the stand-in phone, through the content resolver as any app would (PhoneProviders.install first).
package phone

import android.content.ContentProviderOperation
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.provider.CallLog.Calls
import android.provider.ContactsContract
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.provider.ContactsContract.CommonDataKinds.StructuredName
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.Profile
import android.provider.ContactsContract.RawContacts
import android.provider.Telephony.Sms
import android.provider.Telephony.Threads

object PhoneSeed {
    /** Adds a contact with a name and a mobile number; returns its contact id. */
    fun addContact(context: Context, name: String, number: String?, starred: Boolean = false): Long =
        addPerson(context, RawContacts.CONTENT_URI, name, number, starred)

    /** Adds a data row (a second number, an e-mail, a WhatsApp profile …) to the contact's raw contact; returns its row id. */
    fun addRow(context: Context, contactId: Long, mimetype: String, value: String): Long {
        val raw = context.contentResolver.query(RawContacts.CONTENT_URI, arrayOf(RawContacts._ID), "${RawContacts.CONTACT_ID} = ?",
            arrayOf(contactId.toString()), null)!!.use { it.moveToFirst(); it.getLong(0) }
        return ContentUris.parseId(context.contentResolver.insert(Data.CONTENT_URI, ContentValues().apply {
            put(Data.RAW_CONTACT_ID, raw)
            put(Data.MIMETYPE, mimetype)
            put(Data.DATA1, value)
        })!!)
    }

    /** Makes the owner's profile card (ContactsContract.Profile), replacing any earlier one; returns its id. */
    fun setProfile(context: Context, name: String, number: String? = null): Long {
        context.contentResolver.delete(Profile.CONTENT_RAW_CONTACTS_URI, null, null)
        return addPerson(context, Profile.CONTENT_RAW_CONTACTS_URI, name, number, false)
    }

    /** Adds a call (type: Calls.INCOMING_TYPE, OUTGOING_TYPE, MISSED_TYPE …); returns its row id. */
    fun addCall(
        context: Context,
        number: String,
        type: Int,
        new: Boolean = type == Calls.MISSED_TYPE,
        date: Long = System.currentTimeMillis(),
        duration: Long = 0,
    ): Long = ContentUris.parseId(context.contentResolver.insert(Calls.CONTENT_URI, ContentValues().apply {
        put(Calls.NUMBER, number)
        put(Calls.TYPE, type)
        put(Calls.NEW, if (new) 1 else 0)
        put(Calls.DATE, date)
        put(Calls.DURATION, duration)
    })!!)

    /**
     * Adds a text message (type: Sms.MESSAGE_TYPE_INBOX, _SENT, _FAILED …) to the given thread, or
     * to the address's own thread when none is given; returns its row id.
     */
    fun addSms(
        context: Context,
        address: String,
        body: String,
        read: Boolean = true,
        threadId: Long? = null,
        type: Int = Sms.MESSAGE_TYPE_INBOX,
        date: Long = System.currentTimeMillis(),
    ): Long = ContentUris.parseId(context.contentResolver.insert(Sms.CONTENT_URI, ContentValues().apply {
        put(Sms.ADDRESS, address)
        put(Sms.BODY, body)
        put(Sms.READ, if (read) 1 else 0)
        put(Sms.SEEN, if (read) 1 else 0)
        put(Sms.TYPE, type)
        put(Sms.DATE, date)
        threadId?.let { put(Sms.THREAD_ID, it) }
    })!!)

    /** The thread of messages with the address, as the phone numbers it. */
    fun threadOf(context: Context, address: String): Long = Threads.getOrCreateThreadId(context, address)

    private fun addPerson(context: Context, rawContacts: android.net.Uri, name: String, number: String?, starred: Boolean): Long {
        val ops = arrayListOf(
            ContentProviderOperation.newInsert(rawContacts).withValue(RawContacts.STARRED, if (starred) 1 else 0).build(),
            ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE).withValue(StructuredName.DISPLAY_NAME, name).build(),
        )
        if (number != null) {
            ops += ContentProviderOperation.newInsert(Data.CONTENT_URI).withValueBackReference(Data.RAW_CONTACT_ID, 0)
                .withValue(Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE).withValue(Phone.NUMBER, number)
                .withValue(Phone.TYPE, Phone.TYPE_MOBILE).build()
        }
        val rawId = ContentUris.parseId(context.contentResolver.applyBatch(ContactsContract.AUTHORITY, ops)[0].uri!!)
        return context.contentResolver.query(
            ContentUris.withAppendedId(RawContacts.CONTENT_URI, rawId), arrayOf(RawContacts.CONTACT_ID), null, null, null,
        )!!.use { it.moveToFirst(); it.getLong(0) }
    }
}
