package app.drawer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.contacts.ContactListContent
import app.contacts.ContactNumberCallback
import app.messages.FilterMode
import app.messages.ItemIcons
import app.messages.MessagesUiState
import app.messages.MessagesViewModel
import app.messages.TabIcons
import app.ui.ComposeLambda
import app.ui.ScreenContentLambda

/**
 * The Messages tab (inbox): the "Messages" title with the search (ScreenContentLambda k8), the
 * Unread filter (ContactNumberCallback k7), the filtered conversations (ContactListContent k1; a
 * click opens the thread through [onOpenThread] with its thread id) or "No messages yet", and the
 * new-message button ([onNewMessage]). The SMS access is checked again on every resume
 * (ComposeLambda k3).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun DrawerHost(viewModel: MessagesViewModel, onOpenThread: (Any?) -> Any?, onNewMessage: () -> Any?, composer: Composer, changed: Int) {
    val lifecycleOwner = LocalLifecycleOwner.current
    J.d_2.d(lifecycleOwner, ComposeLambda(lifecycleOwner, viewModel, LocalContext.current, 3), composer)
    val uiState = c1.b_2.k(viewModel.uiState, composer)
    val state = uiState.value as MessagesUiState
    Scaffold(floatingActionButton = {
        IconButton({ onNewMessage() }, null, true, null, null, ItemIcons.itemChatBubble, currentComposer, 0, 0)
    }) {
        Column(modifier = Modifier.fillMaxSize()) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                if (!state.isSearchExpanded) Box(Modifier.weight(1f).padding(horizontal = 20.dp, vertical = 8.dp)) {
                    ItemIcons.itemHeader.invoke(currentComposer, 0)
                }
                ScreenContentLambda(viewModel, 8, uiState).invoke(currentComposer, 0)
            }
            val unreadOnly = state.listFilter == FilterMode.Unread
            Button(
                onClick = { ContactNumberCallback(viewModel, 7).invoke(if (unreadOnly) 0 else 1) },
                modifier = Modifier.padding(horizontal = 16.dp),
                colors = if (unreadOnly) ButtonDefaults.buttonColors() else ButtonDefaults.textButtonColors(),
            ) { ItemIcons.itemUnreadLabel.invoke(currentComposer, 0) }
            when {
                !state.hasSmsPermission -> Text("Allow SMS access to see your messages.", modifier = Modifier.padding(16.dp))
                state.isLoading -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
                state.filteredConversations.isEmpty() -> Box(Modifier.padding(20.dp)) { TabIcons.noMessages.invoke(currentComposer, 0) }
                else -> LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    content = ContactListContent(1, uiState, onOpenThread as (Any?) -> Unit) as androidx.compose.foundation.lazy.LazyListScope.() -> Unit,
                )
            }
        }
    }
}
