/*
 * Holds one amount found in text: its whitespace-normalized display string and its character span,
 * with the end exclusive.
 */
package app.contacts.permissions

internal data class AmountMatch(
    val display: String,
    val start: Int,
    val end: Int
)
