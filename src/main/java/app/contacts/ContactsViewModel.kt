/*
 * Holds the contacts list screen's state: input flows for the search query, the searching mode and
 * the profile card, plus one UI state flow for the screen. Three collectors start in init on
 * viewModelScope, each in its own coroutine, so they run concurrently and end when the view model
 * is cleared.
 */
package app.contacts

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blocking.ContactsRepository
import app.blocking.MyProfileCard
import app.prefs.AppPreferences
import app.community.CommunitySyncCoordinator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

open class ContactsViewModel(
    val contactRepository: ContactsRepository,
    val appPreferences: AppPreferences,
    val communitySyncCoordinator: CommunitySyncCoordinator?,
) : ViewModel() {
    val searchQuery = MutableStateFlow("")
    val searching = MutableStateFlow(false)
    val myCard = MutableStateFlow<MyProfileCard?>(null)

    /** The search query under the name the dispatcher uses. */
    val query: MutableStateFlow<String> get() = searchQuery

    val mutableUiState = MutableStateFlow(
        ContactsUiState("", false, emptyList(), emptyList(), emptySet(), null, 0),
    )
    val uiState: StateFlow<ContactsUiState> = mutableUiState.asStateFlow()

    init {
        this.viewModelScope.launch {
            ContactsLoadCollector(this@ContactsViewModel).run(this)
        }
        this.viewModelScope.launch {
            ContactsRefreshCollector(this@ContactsViewModel).run(this)
        }
        this.viewModelScope.launch {
            ContactListCollector(this@ContactsViewModel).run(this)
        }
    }

    /**
     * Returns the upper-cased first letter of the trimmed name, or "#" when the name is blank or
     * starts with a non-letter. For example, " bob" gives "B" and "42 Main" gives "#".
     */
    fun indexLetter(displayName: String): String {
        val trimmed = displayName.trim()
        if (trimmed.length == 0) {
            return "#"
        }
        val ch = trimmed.first()
        return if (Character.isLetter(ch)) ch.uppercaseChar().toString() else "#"
    }

    /** The search field's text changed: the query flow and the UI state both follow it. */
    fun onQueryChange(query: String) {
        this.searchQuery.value = query
        this.mutableUiState.update { it.copy(query = query) }
    }

    /**
     * Leaving search empties both the query flow and the state's query, so the next search starts
     * blank. Entering search keeps the current query.
     */
    fun setSearching(isSearching: Boolean) {
        this.searching.value = isSearching
        if (!isSearching) {
            this.searchQuery.value = ""
        }
        this.mutableUiState.update { state ->
            state.copy(
                isSearching = isSearching,
                query = if (isSearching) state.query else "",
            )
        }
    }
}
