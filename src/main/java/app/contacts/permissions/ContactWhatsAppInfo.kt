/*
 * Bundles a WhatsApp flag, a set of enabled numbers and an optional primary number.
 */
package app.contacts.permissions

data class ContactWhatsAppInfo(val hasWhatsApp: Boolean, val enabledNumbers: Set<*>, val primaryNumber: String?)
