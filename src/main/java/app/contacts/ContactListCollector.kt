package app.contacts

import kotlinx.coroutines.CoroutineScope
import app.blocking.MyProfileCard
import app.contacts.model.ContactEntry
import kotlinx.coroutines.flow.combine

class ContactListCollector(
    val owner: ContactsViewModel,
) {
    /**
     * The cast holds only while GroupingCoroutine kind 0 takes these five values in this order; a
     * mismatch fails when values arrive, not at compile time. No state is emitted until every
     * source has emitted once.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope) {
        // Re-emits whenever any of the five sources changes, merging their latest values through
        // ContactListCombiner (GroupingCoroutine kind 0) before collection.
        combine(
            this.owner.searchQuery,
            this.owner.searching,
            this.owner.appPreferences.favoriteNumbers,
            this.owner.myCard,
            this.owner.contactRepository.contactDao.observeContacts(),
            GroupingCoroutine(this.owner, null, 0) as suspend (String, Boolean, Set<String>, MyProfileCard?, List<ContactEntry>) -> ContactsUiState,
        )
            .collect(ContactsSearchCollector(this.owner, 1))
    }
}

/**
 * The table holds a row per number; the list shows a row per contact (a row made from a number
 * alone, contact id 0, stands for itself).
 */
fun oneRowPerContact(rows: List<ContactEntry>): List<ContactEntry> =
    rows.distinctBy { if (it.contactId == 0L) it.phoneNumber else it.contactId }
