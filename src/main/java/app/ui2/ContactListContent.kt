package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.contacts.ContactListContent as ContactListItems
import app.contacts.ContactsUiState
import app.contacts.ContactsViewModel
import app.contacts.letterIndex
import kotlinx.coroutines.launch

/**
 * The Contacts tab: the title, the list (own card, letter sections or search results, built by
 * app.contacts.ContactListContent kind 0) and the A–Z index, which scrolls to a section's header.
 * A click on a contact passes its contact id to [onContactClick].
 */
fun ContactListContent(viewModel: ContactsViewModel, onContactClick: (Any?) -> Unit, composer: J.p_2, changed: Int) {
    val state = viewModel.uiState.collectAsState() as J.b0_2
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    Scaffold(topBar = {
        Text(stringResource(2131493230), Modifier.padding(horizontal = 20.dp, vertical = 12.dp), style = MaterialTheme.typography.titleLarge)
    }) { innerPadding ->
        Box(Modifier.fillMaxSize().padding(innerPadding)) {
            // Compiled form: the item builder is a plain (LazyListScope) -> Unit; mask 0xFC: arguments 2-7 default.
            LazyColumn(Modifier.fillMaxSize(), listState, null, false, null, null, null, true, ContactListItems(0, state, onContactClick), composer, 0, 0xFC)
            val uiState = state.value as ContactsUiState
            if (!uiState.isSearching) {
                // Header positions: the own card first, then each header followed by its contacts.
                val headerIndex = HashMap<String, Int>()
                var position = if (uiState.myCard != null) 1 else 0
                for (section in uiState.sections) {
                    headerIndex[section.header] = position
                    position += section.contacts.size + 1
                }
                letterIndex(headerIndex.keys, null, { letter ->
                    headerIndex[letter]?.let { index -> scope.launch { listState.scrollToItem(index) } }
                }, Modifier.align(Alignment.CenterEnd))
            }
        }
    }
}
