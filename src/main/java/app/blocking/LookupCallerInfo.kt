/*
 * Builds a conversation summary for one phone number. It reduces the number to dialable form and
 * resolves the contact's name and photo from freshly refreshed contacts. It then looks up the
 * thread and its message data on the IO dispatcher, and returns a summary stamped with the current
 * time whenever a lookup yields nothing.
 */
package app.blocking

import app.blocking.SmsConversation as ConversationSummary
import app.contacts.text.stripToDialable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LookupCallerInfo(
    private val phoneNumber: String,
    private val repository: SmsThreadRepository,
) {
    suspend operator fun invoke(): ConversationSummary? {
        val normalized = stripToDialable(phoneNumber)
        // A number that strips down to blank returns null before any contact or thread lookup
        // runs.
        if (normalized.isBlank()) return null
        val contacts = repository.contactRepository.refreshContacts()
        val contactLookup = repository.lookupContact(normalized, repository.indexContactsByKey(contacts))
        // When no thread is found, threadId is -1 and the timestamp is the current time.
        val threadId = withContext(Dispatchers.IO) {
            repository.findThreadId(normalized)
        } ?: return ConversationSummary(
            threadId = -1L,
            address = normalized,
            displayName = contactLookup.displayName,
            photoUri = contactLookup.photoUri,
            timestamp = System.currentTimeMillis(),
        )
        // When a thread exists but the message lookup returns null, the fallback keeps the real
        // thread id instead of -1.
        return withContext(Dispatchers.IO) {
            MessageLookupCoroutine(threadId, repository).run()
        } ?: ConversationSummary(
            threadId = threadId,
            address = normalized,
            displayName = contactLookup.displayName,
            photoUri = contactLookup.photoUri,
            timestamp = System.currentTimeMillis(),
        )
    }
}
