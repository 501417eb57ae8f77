package app.drawer

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.messages.MessagesViewModel

/**
 * The Messages tab (inbox): a search field, the conversations newest first (a click opens the
 * thread through [onOpenThread] with its thread id) and a button for a new message.
 */
@Suppress("UNUSED_PARAMETER")
fun DrawerHost(viewModel: MessagesViewModel, onOpenThread: (Any?) -> Any?, onNewMessage: () -> Any?, composer: Composer, changed: Int) {
    val context = LocalContext.current
    val state = viewModel.uiState.collectAsState().value
    LaunchedEffect(Unit) {
        viewModel.onSmsPermissionChanged(
            ContextCompat.checkSelfPermission(context, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED,
        )
    }
    Column(modifier = Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = state.searchQuery,
            onValueChange = viewModel::onSearchQueryChange,
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            placeholder = { Text("Search messages") },
            singleLine = true,
        )
        Button(onClick = { onNewMessage() }, modifier = Modifier.padding(horizontal = 8.dp)) { Text("New message") }
        when {
            !state.hasSmsPermission -> Text("Allow SMS access to see your messages.", modifier = Modifier.padding(16.dp))
            state.isLoading -> CircularProgressIndicator(modifier = Modifier.padding(16.dp))
            state.filteredConversations.isEmpty() -> Text("No messages", modifier = Modifier.padding(16.dp))
            else -> {
                val conversations = state.filteredConversations
                LazyColumn(modifier = Modifier.fillMaxSize()) {
                    items(conversations.size, key = { conversations[it].threadId }) { index ->
                        val conversation = conversations[index]
                        Column(
                            modifier = Modifier.fillMaxWidth()
                                .clickable { onOpenThread(conversation.threadId) }
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                        ) {
                            val title = conversation.displayName ?: conversation.address
                            Text(
                                if (conversation.unreadCount > 0) "$title (${conversation.unreadCount})" else title,
                                style = MaterialTheme.typography.titleMedium,
                            )
                            Text(conversation.snippet, maxLines = 1, style = MaterialTheme.typography.bodyMedium)
                        }
                    }
                }
            }
        }
    }
}
