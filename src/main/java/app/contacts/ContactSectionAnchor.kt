/*
 * Records a section header together with its index in the list.
 */
package app.contacts

internal data class ContactSectionAnchor(
    val header: String,
    val listIndex: Int,
)
