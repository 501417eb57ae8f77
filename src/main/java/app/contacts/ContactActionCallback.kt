/*
 * Wraps one contact action as a no-argument callback for the stored number: action 0 places a
 * phone call through TelecomManager, 1 opens the SMS composer, and any other value opens a chat.
 */
package app.contacts

import android.content.Context
import android.os.Bundle
import android.telecom.TelecomManager
import app.contacts.permissions.ContactIntents
import app.messaging.SmsComposer
import app.phone.PhoneUris

/** Runs one of the contact actions for [number], chosen by [action]. */
class ContactActionCallback(
    private val action: Int,
    private val context: Context,
    private val number: String,
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Blank numbers are skipped only for calls; the other actions receive the number as
            // given.
            0 -> if (number.isNotBlank()) {
                context.getSystemService(TelecomManager::class.java)!!.placeCall(
                    PhoneUris.fromNumber(number),
                    Bundle(),
                )
            }
            1 -> SmsComposer.open(context, number)
            else -> ContactIntents.openChat(context, number)
        }
    }
}
