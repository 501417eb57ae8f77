package app.contacts

import app.blocking.BlockEntry
import app.contacts.text.numbersEquivalent
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update

/**
 * Keeps the contact's blocked numbers in step with the block list: pairs each detail state with
 * the block-list rows and gives the contact's numbers whose row carries the "blocked" tag.
 */
internal suspend fun BlockedNumbersCollector(viewModel: ContactDetailViewModel) {
    // This collector writes the state it observes. The loop settles because StateFlow drops a copy
    // equal to the current value.
    viewModel.uiState
        .combine(viewModel.communityRepository.observeBlockedEntries()) { state, entries ->
            state.numbersTagged(entries, "blocked")
        }
        .collect { blocked -> viewModel.uiState.update { it.copy(blockedPhoneNumbers = blocked) } }
}

/** The contact's numbers that have a block-list row carrying [tag] (ignoring case). */
internal fun ContactDetailUiState.numbersTagged(entries: List<BlockEntry>, tag: String): Set<String> {
    // Tags are a comma-separated list, compared trimmed and ignoring case. An empty tags string
    // matches no tag.
    val tagged = entries.filter { entry -> entry.tags.split(",").any { it.trim().equals(tag, ignoreCase = true) } }
    // With no contact the result is empty. Numbers match through numbersEquivalent, not exact
    // text, and the set drops repeated numbers.
    return contact?.phoneNumbers.orEmpty()
        .filter { number -> tagged.any { numbersEquivalent(it.address, number) } }
        .toSet()
}
