package app.contacts

import android.database.ContentObserver
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import app.blocking.LoadMyProfileAction
import app.blocking.MyProfileCard
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Loads the owner's own card for the top of the list (LoadMyProfileAction): the phone's profile, with
 * the name the user gave at sign-in (the stored display name) where the phone has none or a blank one.
 */
class ContactsLoadCollector(val owner: ContactsViewModel) {
    @Suppress("UNCHECKED_CAST")
    suspend fun run(scope: CoroutineScope) {
        // The display name is read once per load, so a rename shows on the next refresh.
        val load = LoadMyProfileAction(owner.appPreferences.displayName.first(), owner.contactRepository, null)
        // The profile read runs on IO; the result is stored back on the caller's context.
        owner.myCard.value = withContext(Dispatchers.IO) { (load as suspend (CoroutineScope) -> MyProfileCard?)(this) }
    }
}

/**
 * Reads the phone's contacts into the contacts table, and the owner's card, now and again whenever
 * the phone's contacts change, so the list follows the address book; a failed read keeps the rows
 * there are.
 */
class ContactsRefreshCollector(val owner: ContactsViewModel) {
    suspend fun run(scope: CoroutineScope) {
        val resolver = owner.contactRepository.contentResolver
        callbackFlow {
            // The main-looper handler delivers onChange on the main thread, and trySend never
            // blocks it.
            val observer = object : ContentObserver(Handler(Looper.getMainLooper())) {
                override fun onChange(selfChange: Boolean) {
                    trySend(Unit)
                }
            }
            // With descendants included, a change under any contact counts.
            resolver.registerContentObserver(ContactsContract.Contacts.CONTENT_URI, true, observer)
            // The first send starts an import without waiting for a change.
            trySend(Unit)
            // The observer is removed when collection stops, so it never outlives the collecting
            // coroutine.
            awaitClose { resolver.unregisterContentObserver(observer) }
        }.collectLatest {
            // A failed import is dropped, and the card is still reloaded.
            runCatching { owner.contactRepository.importContacts() }
            // The owner's card follows the phone's profile, an edit of it included.
            ContactsLoadCollector(owner).run(scope)
        }
    }
}

/** Puts each list state built by ContactListCombiner into the view model's state. */
class ContactsSearchCollector(val owner: ContactsViewModel, val kind: Int) : FlowCollector<ContactsUiState> {
    override suspend fun emit(value: ContactsUiState) = searchContacts(value)

    suspend fun searchContacts(state: ContactsUiState) {
        // Each emission replaces the whole state; nothing from the previous state is kept.
        owner.mutableUiState.value = state
    }
}
