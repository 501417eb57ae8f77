package app.callblock

import app.blocking.BlockEntry
import app.blocking.CallHistoryRecord
import app.blocking.CallerLabel
import app.contacts.model.ContactEntry
import app.contacts.text.numbersEquivalent

/**
 * One row per stored call, with who called: the device contact of the number, else the name the
 * user gave it, else the call log's cached name, else the community's label, else the number. The
 * number's block-list row (the user's own before the community's) gives its tags.
 */
fun buildCallHistoryRows(
    history: List<CallHistoryRecord>,
    contacts: List<ContactEntry>,
    labels: List<CallerLabel>,
    blocked: List<BlockEntry>,
): List<CallHistoryRowUiState> = history.map { entry ->
    val contact = contacts.firstOrNull { numbersEquivalent(it.phoneNumber, entry.number) }
    val savedLabel = labels.firstOrNull { numbersEquivalent(it.number, entry.number) }?.name?.takeIf { it.isNotBlank() }
    val blockEntries = blocked.filter { numbersEquivalent(it.address, entry.number) }
    val serverReport = (blockEntries.firstOrNull { it.source != COMMUNITY_SOURCE } ?: blockEntries.firstOrNull())
        ?.let { row ->
            ServerNumberReport(
                label = row.label,
                tags = ArrayList(row.tags.split(",").map { it.trim() }.filter { it.isNotEmpty() }),
                reportedBy = row.source,
            )
        }
    val knownName = contact?.displayName ?: savedLabel
    CallHistoryRowUiState(
        entry = entry,
        isKnownContact = contact != null,
        contactId = contact?.contactId,
        isBlocked = serverReport?.hasBlockedTag == true,
        isSpam = serverReport?.hasSpamTag == true,
        savedLabel = savedLabel,
        displayTitle = knownName ?: entry.name?.takeIf { it.isNotBlank() }
            ?: serverReport?.label?.takeIf { it.isNotBlank() } ?: entry.number,
        photoUri = contact?.photoUri,
        avatarDisplayName = knownName,
        serverReport = serverReport,
    )
}

/** Whether two row lists show the same thing: the same rows, field for field, in the same order. */
fun callHistoryRowsEqual(previous: List<CallHistoryRowUiState>, next: List<CallHistoryRowUiState>): Boolean =
    previous == next

private const val COMMUNITY_SOURCE = "community"
