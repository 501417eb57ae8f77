@file:JvmName("MessagesUi")

package app.contacts.text

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contacts.model.ContactEntry
import app.messages.NewMessageCallback
import app.messages.NewMessageViewModel
import app.messages.ThreadOpenAction

/**
 * The new-message screen (also for forwarding [forwardBody]): a field for a number or a name, the
 * contacts matching it, and a button that opens the typed number. Picking a number opens its
 * thread through [onOpenThread] (thread id) when there is one, else [onCompose] (the number); with a
 * [forwardBody] every pick goes to [onCompose], whose compose screen finds the number's thread.
 */
@Suppress("UNUSED_PARAMETER")
fun messagesScreen(
    viewModel: NewMessageViewModel,
    onBack: () -> Any?,
    onOpenThread: (Any?) -> Any?,
    onCompose: (Any?) -> Any?,
    forwardBody: String?,
    composer: Composer,
    changed: Int,
) {
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    val query = viewModel.query.collectAsState().value
    val open = NewMessageCallback(forwardBody, viewModel, onOpenThread, onCompose, 0)
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onBack() }) { Text("Back") }
            Text(if (forwardBody != null) "Forward message" else "New message", style = MaterialTheme.typography.titleLarge)
        }
        if (forwardBody != null) Text(forwardBody, modifier = Modifier.padding(horizontal = 16.dp), maxLines = 3)
        Row(modifier = Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(
                value = query,
                onValueChange = { viewModel.query.value = it },
                modifier = Modifier.weight(1f),
                placeholder = { Text("Name or number") },
                singleLine = true,
            )
            Button(
                onClick = ThreadOpenAction(uiState as MutableState<*>, viewModel, forwardBody, { onOpenThread(it) }, { onCompose(it) }, { onCompose(it) }),
                enabled = !state.isSearching && query.isNotBlank(),
            ) { Text("Open") }
        }
        state.errorMessage?.let { Text(it, color = MaterialTheme.colorScheme.error, modifier = Modifier.padding(horizontal = 16.dp)) }
        val contacts = state.filteredContacts.filterIsInstance<ContactEntry>()
        LazyColumn(modifier = Modifier.fillMaxSize()) {
            items(contacts.size) { index ->
                val contact = contacts[index]
                Column(
                    modifier = Modifier.fillMaxWidth()
                        .clickable { open(contact.phoneNumber) }
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                ) {
                    Text(contact.displayName, style = MaterialTheme.typography.titleMedium)
                    Text(contact.phoneNumber, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/** Restart lambda app/messages/ActionLambda k4's target; the tree shows no content for it: an empty spacer. */
@Suppress("UNUSED_PARAMETER")
fun messagesSection(modifier: Modifier, composer: Composer, changed: Int) = androidx.compose.foundation.layout.Spacer(modifier)
