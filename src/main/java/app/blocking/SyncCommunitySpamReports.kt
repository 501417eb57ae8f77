/*
 * Mirrors the server's community spam list into the local block table when sync is enabled. Each
 * report becomes a community entry with any "blocked" tag dropped. Stale community rows are
 * deleted, the current ones are saved, and the entry count is stored in preferences.
 */
package app.blocking

import app.contacts.text.numbersEquivalent

class SyncCommunitySpamReports(
    private val repository: ContactBlockRepository,
) {
    suspend operator fun invoke() {
        if (!repository.appPreferences.isSyncEnabled()) return
        // A failed fetch ends the sync with local data left unchanged.
        val reports = runCatching { repository.apiService.getCommunitySpamReports() }.getOrElse { return }
        val now = System.currentTimeMillis()
        val entries = reports.map { report ->
            BlockEntry(
                address = repository.normalizePhone(report.phoneNumber),
                label = report.label,
                tags = report.tags.filterNot { it.equals("blocked", ignoreCase = true) }.joinToString(","),
                updatedAt = now,
                source = "community",
            )
        }
        val existing = repository.database.getAll()
        // Community entries that are no longer reported get removed.
        val shouldDelete = existing.filter { entry ->
            entry.source == "community" && entries.none { numbersEquivalent(it.address, entry.address) }
        }
        shouldDelete.forEach { entry ->
            repository.database.deleteBlockedNumber(entry.address)
        }
        entries.forEach { entry ->
            repository.saveBlockEntry(entry)
        }
        // The count includes duplicate reports, since it is the size of the mapped list.
        repository.appPreferences.saveNonNegativeInt(entries.size)
    }
}
