/*
 * One SMS thread for display, with its address, optional contact name and photo, snippet, time and
 * counts.
 */
package app.blocking

data class SmsConversation(
    val threadId: Long,
    val address: String,
    val displayName: String?,
    val photoUri: String?,
    val snippet: String,
    val timestamp: Long,
    val messageCount: Int,
    val unreadCount: Int,
) {
    /**
     * Fills snippet with "" and both counts with zero.
     */
    constructor(
        threadId: Long,
        address: String,
        displayName: String?,
        photoUri: String?,
        timestamp: Long,
    ) : this(threadId, address, displayName, photoUri, "", timestamp, 0, 0)
}
