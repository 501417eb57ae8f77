/*
 * Server report on a number, whose tag checks match "blocked" and "spam" ignoring case.
 */
package app.callblock

data class ServerNumberReport(
    val label: String?,
    val tags: ArrayList<String>,
    val reportedBy: String?,
) {
    val hasBlockedTag: Boolean
        get() = tags.any { it.equals("blocked", ignoreCase = true) }

    val hasSpamTag: Boolean
        get() = tags.any { it.equals("spam", ignoreCase = true) }
}
