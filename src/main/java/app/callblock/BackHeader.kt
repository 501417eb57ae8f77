package app.callblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.messages.ContactsScreenParams
import app.ui.ComposeLambda

/**
 * The conversation screen: a header with back and the contact's name (or number), the thread's
 * messages oldest first (ComposeLambda k2, each drawn by MessageItemContent: a failed one retries on
 * click, any other forwards its body through [onForward]) and the compose bar that sends through the
 * view model.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun BackHeader(viewModel: ContactsScreenParams, onBack: () -> Any?, onForward: (Any?) -> Any?, composer: Composer, changed: Int) {
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = { onBack() }) { Text("Back") }
            Text(state.displayName ?: state.address, style = MaterialTheme.typography.titleLarge)
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            content = ComposeLambda(uiState, onForward, viewModel, 2) as LazyListScope.() -> Unit,
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            OutlinedTextField(
                value = state.composeText,
                onValueChange = viewModel::onComposeTextChange,
                modifier = Modifier.weight(1f),
                placeholder = { Text("Type a message") },
            )
            Button(onClick = viewModel::sendMessage, enabled = !state.isSending && state.composeText.isNotBlank()) { Text("Send") }
        }
    }
}
