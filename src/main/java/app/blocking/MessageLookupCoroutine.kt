/*
 * Finds a conversation by thread id, trying cached threads, then the conversation list, then a
 * direct load; an id of -1 returns null.
 */
package app.blocking

internal class MessageLookupCoroutine(
    private val id: Long,
    private val repository: SmsThreadRepository,
) {

    suspend fun run(): SmsConversation? {
        if (id == -1L) return null

        repository.getCachedThreads()?.let { cached ->
            cached.firstOrNull { it.threadId == id }?.let { return it }
        }

        repository.getConversations(false).firstOrNull { it.threadId == id }?.let { return it }

        return repository.loadConversation(id)
    }
}
