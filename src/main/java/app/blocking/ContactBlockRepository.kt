package app.blocking

import app.callblock.BlockedNumberSource
import app.contacts.text.normalizeNumber
import app.contacts.text.numbersEquivalent
import app.prefs.AppPreferences
import com.lannedor.app.data.remote.LannedorApiService
import com.lannedor.app.data.remote.dto.BlockNumberRequest
import com.lannedor.app.data.remote.dto.NameContributionRequest
import com.lannedor.app.data.remote.dto.SpamReportRequest
import dao.ContactBlockDao
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.cancellation.CancellationException

/**
 * The caller-id side: the local block list (block_list rows, the user's own and the community's)
 * and the server's numbers, names and spam reports. Callers also know it as CommunityRepository
 * and CallerIdRepository. Numbers are stored in national form (normalizePhone); a number has at
 * most one row, whatever form it was given in.
 */
class ContactBlockRepository(
    val apiService: LannedorApiService,
    val database: ContactBlockDao,
    val appPreferences: AppPreferences,
) {
    /**
     * Every stored and compared number passes through here, so changing it changes row identity.
     */
    fun normalizePhone(phoneNumber: String): String = normalizeNumber(phoneNumber)

    /** Rows the user made on this device; community rows come from the server's spam list. */
    fun isLocalSource(entry: BlockEntry): Boolean = entry.source != COMMUNITY_SOURCE

    fun observeBlockedEntries(): Flow<List<BlockEntry>> = database.observeAll()

    fun observeEntries(): Flow<List<BlockEntry>> = observeBlockedEntries()

    /** Whether the user blocked the number (a row of it carries the "blocked" tag). */
    suspend fun isNumberBlocked(number: String): Boolean = hasTag(number, BLOCKED_TAG)

    /** Whether a row of the number is tagged spam (the community's reports, or the user's own). */
    suspend fun isNumberSpam(number: String): Boolean = hasTag(number, SPAM_TAG)

    private suspend fun hasTag(number: String, tag: String): Boolean {
        val normalizedPhone = normalizePhone(number)
        // All rows are read on every check. numbersEquivalent matches rows stored in another form
        // of the number.
        return database.getAll().any { entry ->
            numbersEquivalent(entry.address, normalizedPhone) && entry.tagList().any { it.equals(tag, ignoreCase = true) }
        }
    }

    /** Removes every row of the number, in whatever form it was stored. */
    suspend fun replaceDuplicateEntries(number: String) {
        val iterator = database.getAll().iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // The row is deleted by its stored address, not by the given number, so rows stored in
            // other forms are removed too. The list was read before any deletes.
            if (numbersEquivalent(entry.address, number)) database.deleteBlockedNumber(entry.address)
        }
    }

    /**
     * Stores [entry] as the number's only row. A community row never replaces the user's own row
     * of the same number.
     */
    suspend fun saveBlockEntry(entry: BlockEntry) {
        // A community row is dropped when the user has a row for the same number, while a local
        // row always replaces what exists.
        if (!isLocalSource(entry) &&
            database.getAll().any { isLocalSource(it) && numbersEquivalent(it.address, entry.address) }
        ) return
        // Equivalent rows are removed first, because upsert replaces only a row with the exact
        // same address.
        replaceDuplicateEntries(entry.address)
        database.upsert(entry)
    }

    /** Runs [call] with the normalized number against the server; a failure comes back as a failed Result. */
    @JvmName("fetchRemoteResult")
    suspend fun <T> fetchRemoteResult(phoneNumber: String, call: suspend LannedorApiService.(String) -> T): Result<T> =
        try {
            Result.success(apiService.call(normalizePhone(phoneNumber)))
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled coroutine stops instead of returning a
            // failed Result.
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }

    /**
     * Compares [name] with the name the server has for the number: none gives Upload, the same
     * (ignoring case) LocalOnly, another ConfirmOverwrite. A failed lookup throws.
     */
    suspend fun resolveName(name: String, phoneNumber: String): SyncAction {
        // getOrThrow rethrows the lookup failure. A blank server name counts as none; for example,
        // server " Ann " and name "ann" give LocalOnly.
        val serverName = fetchRemoteResult(phoneNumber) { lookupNumber(it) }.getOrThrow()
            .name?.trim()?.takeIf { it.isNotEmpty() }
        return when {
            serverName == null -> Upload(name)
            serverName.equals(name.trim(), ignoreCase = true) -> LocalOnly(name)
            else -> ConfirmOverwrite(serverName, name)
        }
    }

    suspend fun reportCallerName(phoneNumber: String, name: String): Result<Unit> =
        fetchRemoteResult(phoneNumber) { contributeName(NameContributionRequest(it, name)) }

    /** Blocks the number here (keeping tags it had, label "Blocked number" if none given), then on the server. */
    suspend fun blockNumber(phoneNumber: String, label: String?) {
        val normalized = normalizePhone(phoneNumber)
        val existing = database.getAll().filter { numbersEquivalent(it.address, normalized) }
        // Duplicate tags are dropped ignoring case, keeping the first spelling; for example,
        // "spam, Blocked" plus blocked gives "spam,Blocked".
        val tags = (existing.flatMap { it.tagList() } + BLOCKED_TAG).distinctBy { it.lowercase() }
        val givenLabel = label?.trim()?.takeIf { it.isNotEmpty() }
        // The label comes from the trimmed given label, else the first existing label, else the
        // default.
        saveBlockEntry(
            BlockEntry(
                address = normalized,
                label = givenLabel ?: existing.firstNotNullOfOrNull { it.label } ?: DEFAULT_LABEL,
                tags = tags.joinToString(","),
                updatedAt = System.currentTimeMillis(),
                source = LOCAL_SOURCE,
            ),
        )
        // The server call runs after the local save, so the local block stays in place if this
        // call throws.
        apiService.blockNumber(BlockNumberRequest(normalized, givenLabel))
    }

    /** Unblocks the number here (UnblockNumberLocally), then on the server. */
    suspend fun removeBlockedNumber(phoneNumber: String) {
        // The local unblock runs first; a server failure afterwards leaves the number unblocked
        // here.
        UnblockNumberLocally(this, phoneNumber)()
        apiService.removeBlockedNumber(normalizePhone(phoneNumber))
    }

    /** Reports the number to the community; it comes back as a community row with the next sync. */
    suspend fun reportSpam(phoneNumber: String, label: String?, tags: List<String>) {
        // A blank label is sent as null. Nothing is stored locally until the next sync.
        apiService.reportSpam(SpamReportRequest(normalizePhone(phoneNumber), label?.takeIf { it.isNotBlank() }, tags))
    }

    /** The number's row, the user's own before the community's; name is its label without the default. */
    suspend fun getBlockedNumberRecord(phoneNumber: String): BlockedNumber? {
        val entries = database.getAll().filter { numbersEquivalent(it.address, phoneNumber) }
        // The user's own row wins over a community row; no matching row gives null.
        val entry = entries.firstOrNull { isLocalSource(it) } ?: entries.firstOrNull() ?: return null
        return BlockedNumber(
            name = entry.label?.takeUnless { it.equals(DEFAULT_LABEL, ignoreCase = true) }.orEmpty(),
            source = if (isLocalSource(entry)) BlockedNumberSource.MANUAL_NUMBER else BlockedNumberSource.COMMUNITY,
        )
    }

    /** A number's block-list row as the caller screen reads it. */
    data class BlockedNumber(val name: String, val source: BlockedNumberSource)

    /**
     * Empty pieces are dropped; for example, "a,,b " gives [a, b].
     */
    private fun BlockEntry.tagList(): List<String> = tags.split(",").map { it.trim() }.filter { it.isNotEmpty() }

    private companion object {
        const val COMMUNITY_SOURCE = "community"
        const val LOCAL_SOURCE = "manual"
        const val BLOCKED_TAG = "blocked"
        const val SPAM_TAG = "spam"
        const val DEFAULT_LABEL = "Blocked number"
    }
}

/** Stores the contact-sync switch and tells the server (UpdateContactSyncSetting). */
suspend fun ContactBlockRepository.updateContactSyncSetting(enabled: Boolean) = UpdateContactSyncSetting(this, enabled)()
