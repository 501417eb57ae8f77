package app.contacts.permissions

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

/** Intents that leave the app for a contact. */
object ContactIntents {
    /**
     * Opens a WhatsApp chat with the number (its digits only) through WhatsApp's click-to-chat
     * link; without an app to show it, says so.
     */
    @JvmStatic
    fun openChat(context: Context, number: String) {
        val digits = number.filter { it.isDigit() }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://wa.me/$digits")).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (_: ActivityNotFoundException) {
            Toast.makeText(context, "No app can open this chat.", Toast.LENGTH_SHORT).show()
        }
    }
}
