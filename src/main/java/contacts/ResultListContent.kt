package contacts

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contacts.model.ContactEntry
import app.messages.NewMessageUiState
import common.CommonViews

/** Recipient search (kind 2): the matching contacts of the state as a list; a click picks the number. */
@Suppress("UNCHECKED_CAST")
class ResultListContent(private val kind: Int, private val state: J.X0_2, private val onSelect: Function1<*, *>) : o3.c_2<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        val contacts = (state.value as NewMessageUiState).filteredContacts.filterIsInstance<ContactEntry>()
        scope.items(contacts.size) { index ->
            val contact = contacts[index]
            CommonViews.ContactRow(contact, { (onSelect as (String) -> Any?)(contact.phoneNumber) }, Modifier.padding(horizontal = 16.dp, vertical = 8.dp), currentComposer, 0, 0)
        }
    }
}
