/*
 * Summarises one thread by its id, address, snippet text and timestamp.
 */
package app.blocking

internal data class ThreadAggregate(
    val threadId: Long,
    val address: String,
    val snippet: String,
    val timestamp: Long
)
