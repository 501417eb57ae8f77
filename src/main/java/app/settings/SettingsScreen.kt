package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelStoreOwner
import app.onboarding.OnboardingAction
import app.onboarding.SignInViewModel
import app.settingsscreen.settingsContent
import app.ui.ActionRunner
import app.ui.ScreenContentLambda2
import app.settingsscreen.textSizeSetting

/**
 * The Settings tab: account and counts, appearance, the contact-sync switch (which drives the
 * community spam list), the phone's default-apps screen while the app is not the default SMS app
 * (the setup state of MainScreen's SignInViewModel), the user's blocked numbers with unblock,
 * account deletion, the terms and the privacy policy, and the last action's message.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun SettingsScreen(viewModel: SettingsViewModel) {
    val state = viewModel.uiState.collectAsState().value
    val context = LocalContext.current
    // The local context must be a ViewModelStoreOwner, or this cast throws. Scoping to it shares
    // the SignInViewModel instance held by that owner.
    val setup = hiltViewModel<SignInViewModel>(context as ViewModelStoreOwner).uiState.collectAsState().value
    // Kept across recompositions with remember, not rememberSaveable, so a configuration change
    // closes the confirmation.
    val confirmDelete = remember { mutableStateOf(false) }
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        // The last action's message, dismissed by ScreenContentLambda2's button (clearActionMessage).
        state.actionMessage?.let { message ->
            AlertDialog(viewModel::clearActionMessage, ScreenContentLambda2(viewModel, 8), null, null, null, null,
                { Text(message, color = MaterialTheme.colorScheme.error) }, null, 0L, 0L, 0L, 0L, 0f, null, currentComposer, 0, 0, 0b11111110111100)
        }
        // Deleting the account asks first; its confirm button (ActionRunner k13) closes this and runs DeleteAccountJob.
        if (confirmDelete.value) {
            // Tapping outside only closes the confirmation; nothing is deleted.
            AlertDialog({ confirmDelete.value = false },
                { TextButton(onClick = ActionRunner(viewModel, 13, confirmDelete) as () -> Unit, content = ButtonLabels.deleteAccount.content) }, null,
                { TextButton(onClick = { confirmDelete.value = false }, content = ButtonLabels.cancel.content) }, null,
                { Text("Delete your account?") }, { Text("Your account and the names and reports you shared are deleted from the server.") },
                null, 0L, 0L, 0L, 0L, 0f, null, currentComposer, 0, 0, 0b11111110010100)
        }
        settingsContent(state, currentComposer, 0)
        // ContactCountJob imports the phone's contacts again before counting.
        TextButton(onClick = viewModel::reload, modifier = Modifier.padding(horizontal = 8.dp)) { Text("Count contacts again") }
        // textSizeSetting takes the text-size handler before the dark-theme one. Both are
        // Function1<*, *>, so swapping them still compiles but fails at the cast on first use.
        textSizeSetting(state.darkTheme, state.fontSizeOption, viewModel::setAppearance, viewModel::setDarkTheme, currentComposer, 0)
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            Text("Share contacts and use the community spam list", modifier = Modifier.weight(1f))
            // The switch shows state.contactSyncEnabled, so it moves only once the stored value
            // flows back into uiState. setContactSyncEnabled itself only stores.
            Switch(state.contactSyncEnabled, viewModel::setContactSyncEnabled, null, null, true, null, null, currentComposer, 0)
        }
        // Hidden once setup reports the app as the default SMS app.
        if (!setup.defaultSmsSet) {
            OutlinedButton(onClick = OnboardingAction(context, 3), modifier = Modifier.padding(horizontal = 16.dp), content = ButtonLabels.setDefaultSmsApp.content)
        }
        Text("Blocked numbers", style = MaterialTheme.typography.titleMedium, modifier = Modifier.padding(horizontal = 16.dp))
        if (state.blockList.isEmpty()) Text("None", modifier = Modifier.padding(horizontal = 16.dp))
        state.blockList.forEach { entry ->
            Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                // A label is shown with its number, for example "Work (5551234)". A null label
                // shows the number alone.
                Text(entry.label?.let { "$it (${entry.phoneNumber})" } ?: entry.phoneNumber, modifier = Modifier.weight(1f))
                OutlinedButton(onClick = { viewModel.unblockNumber(entry.phoneNumber) }, content = ButtonLabels.unblock.content)
            }
        }
        // Disabled while isDeletingAccount, so a second deletion cannot be started from here.
        OutlinedButton(onClick = { confirmDelete.value = true }, modifier = Modifier.padding(16.dp), enabled = !state.isDeletingAccount,
            content = ButtonLabels.deleteAccount.content)
        // These kinds are OnboardingAction's numbering, not ButtonLabels'. Privacy is 8 here but 7
        // in ButtonLabels.
        TextButton(onClick = OnboardingAction(context, 9), modifier = Modifier.padding(horizontal = 8.dp), content = ButtonLabels.termsOfService.content)
        TextButton(onClick = OnboardingAction(context, 8), modifier = Modifier.padding(horizontal = 8.dp), content = ButtonLabels.privacyPolicy.content)
    }
}
