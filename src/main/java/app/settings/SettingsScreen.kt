package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.settingsscreen.settingsContent
import app.settingsscreen.textSizeSetting

/**
 * The Settings tab: account and counts, appearance, the contact-sync switch (which drives the
 * community spam list), the user's blocked numbers with unblock, and the last action's message.
 */
@Composable
fun ProviderSetBuilder(viewModel: SettingsViewModel) {
    val state = viewModel.uiState.collectAsState().value
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        state.actionMessage?.let { message ->
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(message, modifier = Modifier.weight(1f), color = MaterialTheme.colorScheme.error)
                TextButton(onClick = viewModel::clearActionMessage) { Text("OK") }
            }
        }
        settingsContent(state, currentComposer, 0)
        TextButton(onClick = viewModel::reload, modifier = Modifier.padding(horizontal = 8.dp)) { Text("Count contacts again") }
        textSizeSetting(state.darkTheme, state.fontSizeOption, viewModel::setAppearance, viewModel::setNotificationsEnabled, currentComposer, 0)
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Share contacts and use the community spam list", modifier = Modifier.weight(1f))
            Switch(state.contactSyncEnabled, viewModel::setBlockingEnabled, null, null, true, null, null, currentComposer, 0)
        }
        Text("Blocked numbers", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp))
        if (state.blockList.isEmpty()) Text("None", modifier = Modifier.padding(horizontal = 16.dp))
        state.blockList.forEach { entry ->
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(entry.label?.let { "$it (${entry.phoneNumber})" } ?: entry.phoneNumber, modifier = Modifier.weight(1f))
                TextButton(onClick = { viewModel.setSignature(entry.phoneNumber) }) { Text("Unblock") }
            }
        }
    }
}
