/*
 * Backs the new-message screen by keeping the query and the contacts in two flows and merging them
 * into one screen state. Coroutines started in init or by the methods run in viewModelScope, so
 * they stop when the view model is cleared. Each change copies the previous state through update,
 * and uiState is the read-only view of it.
 */
package app.messages

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blocking.ContactsRepository
import app.blocking.SmsThreadRepository
import app.contacts.FilterCoroutine
import app.contacts.text.normalizePhoneNumber
import app.ui.ActionDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class NewMessageViewModel(
    private val smsRepository: SmsThreadRepository,
    private val contactRepository: ContactsRepository,
) : ViewModel() {
    /**
     * Raw search text; each new value reruns the combine in init.
     */
    val query = MutableStateFlow("")

    /** A new query; it clears any shown error (the compiled reference, ActionDispatcher k9). */
    fun onQueryChange(value: String) {
        ActionDispatcher(1, this, NewMessageViewModel::class.java, "onQueryChange", "onQueryChange(Ljava/lang/String;)V", 0, 9).invoke(value)
    }
    /**
     * Second input of the combine in init, alongside query.
     */
    @JvmField internal val contacts = MutableStateFlow<List<Any?>>(emptyList())
    /**
     * Starts with empty lists, no error, no search running, a blank contact name and no selected
     * contact.
     */
    @JvmField internal val mutableUiState = MutableStateFlow(
        NewMessageUiState(
            query = "",
            contacts = emptyList(),
            filteredContacts = emptyList(),
            groupedContacts = emptyList(),
            isSearching = false,
            errorMessage = null,
        ),
    )
    val uiState: StateFlow<NewMessageUiState> = mutableUiState.asStateFlow()

    init {
        viewModelScope.launch {
            contactRepository.loadMyProfile()
        }
        // Collecting suspends this coroutine, so it runs apart from the profile load and the
        // filter.
        viewModelScope.launch {
            contactRepository.source.observeContacts().collect(MessageListUpdater(this@NewMessageViewModel, 0))
        }
        viewModelScope.launch {
            // Emits whenever either the query or the contacts change: the contacts matching the
            // query, and those grouped under their header letters.
            @Suppress("UNCHECKED_CAST")
            val filter = FilterCoroutine(this@NewMessageViewModel, null, 1) as suspend (String, List<Any?>) -> Any?
            combine(query, contacts, filter).collect(MessageListUpdater(this@NewMessageViewModel, 1))
        }
    }

    /**
     * Reads the picked contact (by its device id) into selectedContact; a contact that is gone or a
     * failing read leaves none selected.
     */
    fun loadContactById(contactId: Long) {
        viewModelScope.launch {
            val contact = contactRepository.loadContact(contactId).getOrNull()
            mutableUiState.update { it.copy(selectedContact = contact) }
        }
    }

    /** Reads the phone's contacts into the contacts table, whose rows the list observes. */
    fun importContacts() {
        viewModelScope.launch { contactRepository.importContacts() }
    }

    /**
     * If the number is blank after normalizing, this only sets an error and starts nothing.
     * Otherwise it raises isSearching and clears the error before the lookup, and exactly one
     * callback runs on success.
     */
    fun openThread(phoneNumber: String, onExistingThread: (Long) -> Unit, onNewThread: (String) -> Unit) {
        val address = normalizePhoneNumber(phoneNumber)
        if (address.isBlank()) {
            mutableUiState.update { it.copy(errorMessage = "Enter a phone number.") }
            return
        }
        viewModelScope.launch {
            mutableUiState.update { it.copy(isSearching = true, errorMessage = null) }
            // An exception from the lookup is caught here and becomes errorMessage instead of
            // escaping the coroutine.
            runCatching { smsRepository.findThreadId(address) }
                .onSuccess { threadId ->
                    mutableUiState.update { it.copy(isSearching = false) }
                    if (threadId != null) {
                        onExistingThread(threadId)
                    } else {
                        // The new thread gets the normalized address, not the text as typed.
                        onNewThread(address)
                    }
                }
                .onFailure { error ->
                    mutableUiState.update {
                        it.copy(
                            isSearching = false,
                            errorMessage = error.message ?: "Could not start conversation.",
                        )
                    }
                }
        }
    }

    /**
     * Section letter for a name: " alice" trims to "a" and gives "A", while "7eleven" or an empty
     * or all-blank name gives "#".
     */
    fun headerFor(name: String): String {
        val first = name.trim().firstOrNull() ?: return "#"
        return if (first.isLetter()) first.uppercaseChar().toString() else "#"
    }
}
