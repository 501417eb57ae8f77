/*
 * Resolves WhatsApp info for a contact into a Compose state, using data already stored on the
 * contact and querying on the IO dispatcher only when none is stored.
 */
package app.contacts

import android.content.Context
import androidx.compose.runtime.MutableState
import app.blocking.ContactDetail
import app.contacts.permissions.ContactWhatsAppInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun lookupWhatsApp(
    contact: ContactDetail?,
    output: MutableState<ContactWhatsAppInfo?>,
    context: Context
) {
    val numbers = contact?.phoneNumbers.orEmpty()
    // A missing contact, or one with no phone numbers, clears the state to null.
    if (contact == null || numbers.isEmpty()) {
        output.value = null
        return
    }
    // Stored enabled numbers skip the lookup; the primary number falls back to the first enabled
    // one when whatsAppPhoneNumber is null.
    if (contact.whatsAppEnabledNumbers.isNotEmpty()) {
        output.value = ContactWhatsAppInfo(
            hasWhatsApp = true,
            enabledNumbers = contact.whatsAppEnabledNumbers,
            primaryNumber = contact.whatsAppPhoneNumber
                ?: contact.whatsAppEnabledNumbers.first()
        )
        return
    }
    output.value = withContext(Dispatchers.IO) {
        lookupWhatsAppNumbers(context, contact.id, numbers)
    }
}
