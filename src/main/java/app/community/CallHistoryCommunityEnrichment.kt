package app.community

import app.blocking.CallLogDataSource
import app.blocking.CallerLabel
import app.blocking.ContactBlockRepository
import app.contacts.text.numbersEquivalent
import app.prefs.AddNonBlankStrings
import app.prefs.AppPreferences
import app.prefs.PreferenceKeys
import app.prefs.RemoveBlankEntries
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first

/**
 * The call history's community enrichment: numbers in the history that have no name get the name
 * the community gave them, as a caller label. Numbers the server knows no name for are remembered
 * (community_lookup_no_results) and asked again only on a forced run.
 */
class CallHistoryCommunityEnrichment(
    private val preferences: AppPreferences,
    private val callHistoryRepository: CallLogDataSource,
    private val callerIdRepository: ContactBlockRepository,
) {
    /** Outlives the screens that start an enrichment. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    suspend fun enrich(force: Boolean) {
        if (!preferences.isRegistered()) return
        @Suppress("UNCHECKED_CAST")
        val noResults = if (force) emptySet() else
            preferences.dataStore.data.first()[PreferenceKeys.communityLookupNoResults.key] as Set<String>? ?: emptySet()
        val labelled = callHistoryRepository.identityDao.getAll().map { it.number }
        val numbers = callHistoryRepository.callLogDao.getCallsOnce()
            .filter { it.name.isNullOrBlank() }
            .map { callerIdRepository.normalizePhone(it.number) }
            .distinct()
            .filter { number -> number.isNotEmpty() && number !in noResults && labelled.none { numbersEquivalent(it, number) } }
        val named = ArrayList<String>()
        val unnamed = ArrayList<String>()
        for (number in numbers) {
            // A failed lookup is neither a name nor a no-result; the number is asked again next time.
            val lookup = callerIdRepository.fetchRemoteResult(number) { lookupNumber(it) }.getOrNull() ?: continue
            val name = lookup.name?.trim()
            if (name.isNullOrEmpty()) {
                unnamed += number
            } else {
                callHistoryRepository.identityDao.insert(CallerLabel(number, name))
                named += number
            }
        }
        if (named.isNotEmpty()) preferences.runEdit(RemoveBlankEntries(named, null))
        if (unnamed.isNotEmpty()) preferences.runEdit(AddNonBlankStrings(unnamed, null))
    }
}
