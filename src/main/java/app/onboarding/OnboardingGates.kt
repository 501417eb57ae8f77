package app.onboarding

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.contacts.permissions.PermissionUtils

/** The gates MainScreen shows before the main tabs, each a message and one action. */
@Composable
private fun GateScreen(title: String, message: String, action: String, onAction: () -> Unit) {
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title)
        Text(message, Modifier.padding(vertical = 16.dp))
        Button(onClick = onAction) { Text(action) }
    }
}

@Composable
fun GetStartedScreen(onGetStarted: () -> Unit) =
    GateScreen("Lannedor", "Calls, contacts and messages with caller ID and spam protection.", "Get started", onGetStarted)

/**
 * Asks for the phone and contacts permissions; the resume refresh reads the answer. Shown again
 * after the intro while setup is not complete: with everything granted, the tap completes it.
 */
@Composable
fun PermissionsRequiredScreen(viewModel: SignInViewModel) {
    val context = LocalContext.current
    GateScreen("Permissions needed", "Lannedor needs access to your phone, call log and contacts.", "Grant permissions") {
        if (PermissionUtils.hasPermissions(context)) {
            viewModel.completeSetup()
        } else {
            (context as? Activity)?.requestPermissions(PermissionUtils.permissionNames, 1)
                ?: PermissionUtils.openAppSettings(context)
        }
        viewModel.refreshSetupState()
    }
}

@Composable
fun PermissionsIntroScreen(
    onContinue: () -> Unit,
    onPermissionsResult: () -> Unit,
    onDefaultDialerResult: () -> Unit,
    onRefresh: () -> Unit,
) {
    GateScreen("Before you start", "Lannedor shows who is calling, blocks spam and keeps your messages.", "Continue") {
        onPermissionsResult()
        onDefaultDialerResult()
        onContinue()
        onRefresh()
    }
}

/** Asks to become the default phone app; the resume refresh reads the answer. */
@Composable
fun DefaultDialerRequiredScreen(viewModel: SignInViewModel) {
    val context = LocalContext.current
    GateScreen("Default phone app", "Set Lannedor as your default phone app to handle calls.", "Set as default") {
        if (PermissionUtils.canChangeDefaultDialer(context)) {
            (context as? Activity)?.startActivityForResult(PermissionUtils.createRequestIntent(context), 2)
        }
        viewModel.onDefaultDialerResult()
    }
}
