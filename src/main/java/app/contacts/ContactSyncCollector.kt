package app.contacts

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class ContactSyncCollector(
    val owner: ContactsViewModel,
) {
    suspend fun run(scope: CoroutineScope) {
        // Re-emits whenever any of the five sources changes, merging their latest values through
        // ContactListCombiner before collection.
        combine(
            this.owner.searchQuery,
            this.owner.searching,
            this.owner.contactRepository.preferences.displaySettings,
            this.owner.selectedContact,
            this.owner.contactRepository.communitySyncCoordinator.observeSyncState(),
            ContactListCombiner(this.owner, 0),
        )
            .collect(ContactsSearchCollector(this.owner, 1))
    }
}
