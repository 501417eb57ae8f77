package app.contacts

import android.content.Context
import android.provider.ContactsContract
import app.contacts.permissions.ContactWhatsAppInfo
import app.contacts.text.numbersEquivalent

/**
 * The WhatsApp profiles on the phone for the contact's [numbers], whatever contact the profile's
 * row is filed under (a profile that the phone did not join to contact [contactId]), each as the
 * number WhatsApp knows; null when none has one. The first is the one a chat opens.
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
    val enabled = profiles.filter { profile -> numbers.any { numbersEquivalent(profile, it) } }
    return if (enabled.isEmpty()) null else ContactWhatsAppInfo(true, enabled.toSet(), enabled.first())
}
