package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.contacts.permissions.PermissionUtils
import app.onboarding.DialerComposableKeys
import app.onboarding.PermissionComposableKeys
import app.permissionflow.PermissionScreens
import app.settings.ButtonLabels
import com.lannedor.app.R

/** Onboarding screens in compiled form, as their restart lambdas call them. */
object OnboardingScreens {
    /**
     * A refused permission ([permissionName], why: [message]): ask again ([onRequest]); once it is
     * granted (e.g. in the app's settings) go on ([onGranted]); open the app's settings when Android
     * no longer asks ([showSettings]); skip an optional step ([canSkip], [onDenied]); or go back.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun permissionRationale(
        permissionName: String, canSkip: Boolean, showSettings: Boolean, message: String, onRequest: (String) -> Unit,
        onGranted: () -> Unit, onDenied: () -> Unit, onSettings: () -> Unit, onCancel: () -> Unit, composer: Composer, changed: Int,
    ) {
        // Read once per composition. Nothing here watches for changes, so the Continue branch
        // shows only when this composable runs again.
        val granted = PermissionUtils.isGranted(LocalContext.current, permissionName)
        Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            // The title comes from the permission constant, for example
            // android.permission.READ_CONTACTS becomes "Read contacts": the text after the last
            // dot, with underscores turned into spaces, then lowercased with the first letter
            // capitalised.
            PermissionScreens.showRationale(permissionName.substringAfterLast('.').replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }, false, composer, 0)
            Text(message)
            if (granted) {
                PermissionComposableKeys.permissionGrantedLambda.invoke(composer, 0)
                Button(onClick = onGranted) { Text(stringResource(R.string.continue_label)) }
            } else {
                // Try again passes permissionName back, so the caller asks for that same
                // permission.
                Button(onClick = { onRequest(permissionName) }) { Text("Try again") }
                // Settings and Skip appear only while the permission is refused. Each also needs
                // its own flag.
                if (showSettings) OutlinedButton(onClick = onSettings, content = ButtonLabels.openAppSettings.content)
                if (canSkip) TextButton(onClick = onDenied) { Text("Skip") }
            }
            // Cancel is shown whether or not the permission is granted.
            TextButton(onClick = onCancel, content = ButtonLabels.cancel.content)
        }
    }

    /**
     * The confirmation before asking Android to make the app the default phone app, shown while
     * [isDialog]: why ([isDefault]: that it already is), then [onConfirm] or [onDismiss].
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun defaultAppDialog(isDefault: Boolean, isDialog: Boolean, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        // Nothing is composed while isDialog is false, so the dialog goes away as soon as the
        // caller clears it.
        if (!isDialog) return
        // Tapping outside calls onDismiss, the same as Cancel. The body slot switches on
        // isDefault.
        AlertDialog(
            onDismiss,
            { TextButton(onClick = onConfirm) { Text(stringResource(R.string.continue_label)) } },
            null,
            { TextButton(onClick = onDismiss, content = ButtonLabels.cancel.content) },
            null, null,
            if (isDefault) PermissionComposableKeys.permissionGrantedLambda else DialerComposableKeys.dialerRationaleLambda,
            null, 0L, 0L, 0L, 0L, 0f, null, composer, 0, 0, 0b11111110110100,
        )
    }
}
