package app.contacts

import android.content.Context
import app.contacts.permissions.ContactPermissions

/**
 * Queries the contact provider through the given context's content resolver, by id or by numbers.
 */
internal fun ContactLookupLoader(context: Context, contactId: Long?, numbers: List<String>) =
    ContactPermissions.queryContacts(context.contentResolver, contactId, numbers)
