package app.contacts

import android.content.Context
import android.provider.ContactsContract
import app.contacts.permissions.ContactWhatsAppInfo
import app.contacts.text.numbersEquivalent

/**
 * The contact's [numbers] that have a WhatsApp profile on the phone, whatever contact the
 * profile's row is filed under (a profile that the phone did not join to contact [contactId]);
 * null when none has. The first such number is the one a chat opens.
 */
fun lookupWhatsAppNumbers(context: Context, contactId: Long, numbers: List<String>): ContactWhatsAppInfo? {
    val profiles = ArrayList<String>()
    context.contentResolver.query(
        ContactsContract.Data.CONTENT_URI,
        arrayOf("data1"),
        "mimetype = ?",
        arrayOf("vnd.android.cursor.item/vnd.com.whatsapp.profile"),
        null,
    )?.use { cursor ->
        while (cursor.moveToNext()) {
            cursor.getString(0)?.let { profiles += it.substringBefore('@') }
        }
    }
    val enabled = numbers.filter { number -> profiles.any { numbersEquivalent(it, number) } }
    return if (enabled.isEmpty()) null else ContactWhatsAppInfo(true, enabled.toSet(), enabled.first())
}
