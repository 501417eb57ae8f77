package contacts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.contacts.ContactListContent
import app.contacts.ContactsUiState
import app.contacts.letterIndex
import app.ui.ComposeLambda
import kotlinx.coroutines.CoroutineScope

/**
 * Scaffold body of ContactScreens.ContactListScreen (kind 0): the list (own card, letter sections
 * or search results, filled by ContactListContent kind 0) under the A–Z index. The index marks
 * [currentSection] (the section at the scroll position) and scrolls to a letter's header through
 * [sectionIndex] in [scope]; it is hidden while searching. A click on a contact passes its id to
 * [onContactClick].
 */
class ContactListBody(
    private val kind: Int,
    private val uiState: State<*>,
    private val currentSection: State<*>,
    private val onContactClick: (Long) -> Unit,
    private val listState: LazyListState,
    private val sectionKeys: Set<*>,
    private val sectionIndex: Map<*, *>,
    private val scope: CoroutineScope,
) : Function3<PaddingValues, Composer, Int, Unit> {
    /**
     * The casts expect uiState to hold a ContactsUiState and currentSection a String or null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        // The index is aligned to the list's end inside this Box, and the scaffold's padding
        // applies to both.
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Clicked ids that are not a Long are ignored rather than passed on.
            val items = ContactListContent(0, uiState as J.b0_2, { id -> (id as? Long)?.let(onContactClick) })
            // Compiled form: mask 0xFC, arguments 2-7 take their defaults.
            LazyColumn(Modifier.fillMaxSize(), listState, null, false, null, null, null, true, items, composer, 0, 0xFC)
            // While searching, the list shows results, not letter sections, so the index has no
            // headers to scroll to.
            if (!(uiState.value as ContactsUiState).isSearching) {
                // A letter scrolls to its header through ComposeLambda kind 1 (ScrollToIndexJob).
                letterIndex(sectionKeys as Set<String>, currentSection.value as String?,
                    ComposeLambda(sectionIndex, scope, listState, 1) as (String) -> Unit, Modifier.align(Alignment.CenterEnd))
            }
        }
    }
}
