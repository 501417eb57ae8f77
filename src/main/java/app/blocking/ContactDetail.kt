package app.blocking

/**
 * A device contact as the contact screen shows it: its numbers (plain and with their type
 * labels), e-mail and postal addresses, note and company (details), and the numbers that have a
 * WhatsApp profile on the phone.
 */
data class ContactDetail(
    val id: Long,
    val displayName: String,
    val phoneNumbers: List<String>,
    val phoneEntries: List<ContactPhoneEntry>,
    val emails: List<String>,
    val addresses: List<ContactAddress>,
    val note: String?,
    val details: String?,
    val whatsAppEnabledNumbers: Set<String>,
    val whatsAppPhoneNumber: String?,
)

/** One number of a contact with its type label ("Mobile", "Work", a custom label), if known. */
data class ContactPhoneEntry(val number: String, val label: String?)

/** One postal address of a contact, as the phone formats it. */
data class ContactAddress(val formattedAddress: String)
