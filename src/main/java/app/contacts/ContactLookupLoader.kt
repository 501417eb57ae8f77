/*
 * Forwards to lookupWhatsAppNumbers, passing 0 in place of a null contactId.
 */
package app.contacts

import android.content.Context

internal fun ContactLookupLoader(context: Context, contactId: Long?, numbers: List<String>) =
    lookupWhatsAppNumbers(context, contactId ?: 0L, numbers)
