package app.contacts

/**
 * Content of a single row in a contact's detail view: a headline, an optional supporting
 * line, an optional chevron and an optional WhatsApp action.
 */
data class ContactDetailRowContent(
    val headline: String,
    val supporting: String?,
    val showChevron: Boolean = false,
    val showWhatsApp: Boolean = false,
    val onWhatsApp: (() -> Unit)? = null,
) {
    /** The row's action, as the detail list reads it. */
    val onClick: (() -> Unit)? get() = onWhatsApp
}
