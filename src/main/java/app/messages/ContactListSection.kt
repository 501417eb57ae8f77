/*
 * Pairs a section header with the contacts listed under it.
 */
package app.messages

data class ContactListSection(
    public val header: String,
    public val contacts: List<Any?>,
) {
}
