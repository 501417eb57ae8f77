/*
 * Removes the block from local entries that match a number. Each matching entry loses its
 * "blocked" tag; it is deleted if no tags remain, otherwise kept with the default "Blocked number"
 * label cleared. The number is then recorded as unblocked in preferences.
 */
package app.blocking

import app.contacts.text.normalizeLocalNumber
import app.contacts.text.numbersEquivalent

class UnblockNumberLocally(
    private val repository: ContactBlockRepository,
    private val phoneNumber: String,
) {
    suspend operator fun invoke() {
        val normalized = repository.normalizePhone(phoneNumber)
        repository.database.getAll()
            .filter { repository.isLocalSource(it) }
            .filter { numbersEquivalent(it.address, normalized) }
            .forEach { entry ->
                val remainingTags = entry.tags.split(",")
                    .map { it.trim() }
                    .filter { it.isNotBlank() && !it.equals("blocked", ignoreCase = true) }
                // For example, tags "blocked, spam" leave ["spam"], so the entry is kept with tags
                // "spam"; tags "Blocked" leave nothing, and the row is deleted.
                if (remainingTags.isEmpty()) {
                    repository.database.deleteBlockedNumber(entry.address)
                } else {
                    val updatedLabel = entry.label
                        ?.takeIf { !it.equals("Blocked number", ignoreCase = true) }
                    repository.database.upsert(
                        entry.copy(
                            label = updatedLabel,
                            tags = remainingTags.joinToString(","),
                            updatedAt = System.currentTimeMillis(),
                        ),
                    )
                }
            }
        val clean = normalizeLocalNumber(normalized).trim()
        if (clean.isNotBlank()) {
            repository.appPreferences.addUnblockedNumber(clean)
        }
    }
}
