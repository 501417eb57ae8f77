package app.permissionflow

import android.app.Activity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.onboarding.OnboardingComposables
import app.onboarding.PermissionComposableKeys
import app.onboarding.PermissionRequestWorker
import app.onboarding.PermissionStep
import app.onboarding.PermissionStepComposableKeys.callLogStepLambda
import app.onboarding.PermissionStepComposableKeys.contactsStepLambda
import app.onboarding.PermissionStepComposableKeys.doneStepLambda
import app.onboarding.PermissionStepComposableKeys.phoneStepLambda
import app.onboarding.PermissionStepComposableKeys.smsStepLambda
import app.onboarding.RequestPermissionsAction
import app.screens.OnboardingScreens
import app.settings.ButtonLabels
import kotlinx.coroutines.CoroutineScope

/** The onboarding permission flow's screens (compiled form, as their restart lambdas call them). */
object PermissionScreens {
    /**
     * The permission steps, one row each with its grant state ([phone] … [sms]; [done] when all are
     * granted): "Grant permissions" runs PermissionRequestWorker, which asks for each step not yet
     * granted in turn. Each answer goes to [onAction] (true when granted) and then [onAllGranted] or
     * [onDenied]; a refused step shows its rationale (ask again, its settings, skip an optional step).
     * When no step is left the worker hands [onAction] the overall state.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    @JvmStatic
    fun permissionScreen(
        phone: Boolean, callLog: Boolean, contacts: Boolean, sms: Boolean, done: Boolean, onAction: (Boolean) -> Unit,
        onAllGranted: () -> Unit, onDenied: () -> Unit, onOpenSettings: () -> Unit, composer: Composer, changed: Int,
    ) {
        val context = LocalContext.current
        val step = remember { mutableStateOf(PermissionStep.Phone) }
        // A counter, not a flag: every increment changes the LaunchedEffect key below, so the
        // worker runs again even when the same request is repeated.
        val requests = remember { mutableIntStateOf(0) }
        val notificationAsked = remember { mutableStateOf(false) }
        val refused = remember { mutableStateOf(false) }
        val permissions = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { answer ->
            // An empty answer is a request Android did not put to the user.
            val granted = answer.isNotEmpty() && answer.values.all { it }
            // onAction always runs first, before onAllGranted or onDenied.
            onAction(granted)
            if (granted) {
                onAllGranted()
                // Bumping the count reruns the worker, which moves on to the next step not yet
                // granted.
                requests.intValue++
            } else {
                onDenied()
                // While set, the rationale replaces the whole list until the worker or the dismiss
                // action clears it.
                refused.value = true
            }
        }
        val notification = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) {
            // Granted or not, the notification is only asked once; the count bump lets the worker
            // go on.
            notificationAsked.value = true
            requests.intValue++
        }
        val current = step.value
        // A new worker is built on each composition, but only the running LaunchedEffect uses it
        // until the count changes.
        val worker = PermissionRequestWorker(
            o3.a_2<Unit> { refused.value = false }, context, permissions, notification, requests as J.f0_2, step as J.b0_2,
            notificationAsked as J.b0_2, o3.c_2<Boolean, Unit> { onAction(it) }, o3.a_2<Unit> { onAllGranted() }, null,
        )
        // When the key changes, the running worker is cancelled and this composition's worker
        // starts.
        LaunchedEffect(requests.intValue, block = worker as suspend CoroutineScope.() -> Unit)
        val asked = PermissionSteps.permissionsOf(current)
        // Done has no permissions, so a refusal there falls through to the list.
        if (refused.value && asked != null) {
            OnboardingScreens.permissionRationale(
                asked[0], current == PermissionStep.Sms, asked.none { (context as Activity).shouldShowRequestPermissionRationale(it) },
                OnboardingComposables.ofStep(current).text.orEmpty(), { requests.intValue++ }, { requests.intValue++ },
                { step.value = PermissionSteps.nextOf(current); requests.intValue++ }, onOpenSettings, { refused.value = false }, composer, 0,
            )
            // The rationale is the whole screen; the list is not drawn under it.
            return
        }
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            showRationale(OnboardingComposables.permissionRationale.title, !done, composer, 0)
            // Row i pairs with PermissionStep.entries[i], so these four flags and lambdas must
            // stay in the enum's first four entries' order.
            val rows = listOf(phoneStepLambda, callLogStepLambda, contactsStepLambda, smsStepLambda)
            listOf(phone, callLog, contacts, sms).forEachIndexed { i, granted ->
                val rowStep = PermissionStep.entries[i]
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) { rows[i].invoke(composer, 0) }
                    if (granted) {
                        PermissionComposableKeys.permissionGrantedLambda.invoke(composer, 0)
                    } else {
                        // Allow asks only for this row's permissions, but its answer goes through
                        // the same callback, so a refusal here also shows the rationale.
                        TextButton(onClick = RequestPermissionsAction(PermissionSteps.permissionsOf(rowStep), permissions) as () -> Unit) { Text("Allow") }
                    }
                }
            }
            if (done) {
                doneStepLambda.invoke(composer, 0)
                // Continue reports true directly; nothing is requested.
                Button(onClick = { onAction(true) }) { Text("Continue") }
            } else {
                // Starting again from Phone lets the worker skip the steps already granted and ask
                // for the rest in order.
                Button(onClick = { step.value = PermissionStep.Phone; requests.intValue++ }) { Text("Grant permissions") }
            }
            TextButton(onClick = onOpenSettings, content = ButtonLabels.openAppSettings.content)
        }
    }

    /** A permission screen's heading: [title], and the reason for the permissions while [showRationale]. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun showRationale(title: String, showRationale: Boolean, composer: Composer, changed: Int) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.headlineSmall)
            if (showRationale) Text(OnboardingComposables.permissionRationale.text.orEmpty(), style = MaterialTheme.typography.bodyLarge)
        }
    }
}
