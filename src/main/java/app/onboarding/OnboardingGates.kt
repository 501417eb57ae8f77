package app.onboarding

import android.app.role.RoleManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import app.action.ActionInvoker
import app.compat.RoleHelper
import app.contacts.permissions.PermissionUtils
import app.contacts.permissions.isDefaultDialer
import app.permissionflow.PermissionScreens
import app.permissionflow.PermissionSteps
import app.screens.OnboardingScreens
import app.settings.ButtonLabels
import app.ui.ActionDispatcher
import app.ui.ActionRunner
import app.ui.ComposeLambda
import app.ui2.ContactScreens
import com.lannedor.app.R

/** The gates MainScreen shows before the main tabs, each a message and one action, then [more]. */
@Composable
private fun GateScreen(title: String, message: String, action: String, onAction: () -> Unit, more: @Composable () -> Unit = {}) {
    // more is drawn under the button. Its default draws nothing.
    Column(
        Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title)
        Text(message, Modifier.padding(vertical = 16.dp))
        Button(onClick = onAction) { Text(action) }
        more()
    }
}

/** The first gate, with the terms and the privacy policy as links (LinkClickHandler opens each). */
@Composable
fun GetStartedScreen(onGetStarted: () -> Unit) {
    val uriHandler = LocalUriHandler.current
    val terms = stringResource(R.string.terms_of_service)
    val privacy = stringResource(R.string.privacy_policy)
    GateScreen("Lannedor", "Calls, contacts and messages with caller ID and spam protection.", "Get started", onGetStarted) {
        Text(buildAnnotatedString {
            append("By going on you agree to the ")
            // Each link gets its own handler, 0 for the terms and 1 for the privacy policy. The
            // link text comes from string resources.
            withLink(LinkAnnotation.Url("https://app.example/terms", linkInteractionListener = LinkClickHandler(uriHandler, 0)::handleLink)) { append(terms) }
            append(" and the ")
            withLink(LinkAnnotation.Url("https://app.example/privacy", linkInteractionListener = LinkClickHandler(uriHandler, 1)::handleLink)) { append(privacy) }
            append(".")
        }, Modifier.padding(top = 16.dp))
    }
}

/** [viewModel]'s action [kind] (ActionInvoker) as a bound function reference named [name]. */
private fun action(viewModel: SignInViewModel, kind: Int, name: String) =
    ActionInvoker(0, viewModel, SignInViewModel::class.java, name, "$name()V", 0, kind)

/**
 * The setup gate: the permission steps until the phone and contacts permissions are granted; after
 * the intro, sign-in (Google or a typed name), the contact-sync consent and caller ID over other apps
 * ([CallerIdStep], until it is granted or answered), which complete setup.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PermissionsRequiredScreen(viewModel: SignInViewModel) {
    // The branches are tried in order, so a gate shows only once every earlier one is passed.
    val state = viewModel.uiState.collectAsState().value
    val context = LocalContext.current
    val composer = currentComposer as J.p_2
    // Kept only in composition: the caller ID answer is not saved and is forgotten when this
    // screen leaves.
    val overlayAnswered = remember { mutableStateOf(false) }
    // Losing either permission goes back to the permission steps, even after sign-in.
    if (!state.hasPhonePermissions || !state.hasContactsPermissions) {
        // dropLast(1) leaves out the last step. Its four flags feed the four step screens, and all
        // four together give the done state. A step with no permission list throws on !!.
        val granted = PermissionStep.entries.dropLast(1).map { step -> PermissionSteps.permissionsOf(step)!!.all { PermissionUtils.isGranted(context, it) } }
        PermissionScreens.permissionScreen(
            granted[0], granted[1], granted[2], granted[3], granted.all { it }, PermissionStepCompletion(viewModel, 0) as (Boolean) -> Unit,
            action(viewModel, 6, "onPermissionsResult") as () -> Unit, action(viewModel, 7, "onPermissionsDenied") as () -> Unit,
            OnboardingAction(context, 1), composer, 0,
        )
    } else if (!state.registrationComplete) {
        ContactScreens.SignInStep(
            state.displayName, state.isLoading, state.showManualProfileEntry, state.errorMessage,
            ActionDispatcher(1, viewModel, SignInViewModel::class.java, "onDisplayNameChange", "onDisplayNameChange(Ljava/lang/String;)V", 0, 10) as (String) -> Unit,
            ActionRunner(viewModel, 11, context) as () -> Unit, action(viewModel, 9, "showManualEntry") as () -> Unit,
            action(viewModel, 10, "showGoogleSignIn") as () -> Unit, action(viewModel, 11, "registerManually") as () -> Unit, composer, 0,
        )
    } else if (!state.contactConsentComplete) {
        ContactScreens.ContactSyncStep(
            state.contactSyncEnabled,
            ActionDispatcher(1, viewModel, SignInViewModel::class.java, "onContactSyncToggle", "onContactSyncToggle(Z)V", 0, 11) as (Boolean) -> Unit,
            action(viewModel, 12, "continueContactSync") as () -> Unit, composer, 0,
        )
    } else if (!state.overlayGranted && !overlayAnswered.value) {
        // Shows while the overlay is not granted and the user has not answered. Either condition
        // ending moves on to completion.
        CallerIdStep(state.callScreeningSet, overlayAnswered)
    } else {
        // Registered and consented: setup is complete (once every permission is granted).
        LaunchedEffect(Unit) { action(viewModel, 8, "completeSetup").invoke() }
        // The spinner shows while the launched completeSetup runs. That effect is keyed on Unit,
        // so it runs once per entry into this branch.
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
    }
}

/**
 * Caller ID over other apps, after the consent: Allow asks for the call-screening role where the phone has it and the app
 * does not hold it (RoleOrOverlayIntentAction k0, whose answer, ComposeLambda k5, goes on to the overlay), else at once to
 * display over other apps (k1, the app's page of the overlay settings); the overlay's answer (ComposeLambda k8) ends the
 * step, granted or not.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun CallerIdStep(callScreeningSet: Boolean, answered: MutableState<Boolean>) {
    val context = LocalContext.current
    // Either answer from the overlay settings ends the step through answered.
    val overlay = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), ComposeLambda(context, answered, answered, 8) as (ActivityResult) -> Unit)
    // Built before the role launcher, which hands its answer on to this overlay request.
    val askOverlay = RoleOrOverlayIntentAction(overlay, context)
    val role = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult(), ComposeLambda(context, askOverlay, answered, 5) as (ActivityResult) -> Unit)
    // !! requires a RoleManager. An app already screening calls skips the role request.
    val askRole = !callScreeningSet && RoleHelper.isRoleAvailable(context.getSystemService(RoleManager::class.java)!!)
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OverlayComposableKeys.overlayRationaleLambda.invoke(currentComposer, 0)
        Button(onClick = (if (askRole) RoleOrOverlayIntentAction(context, role) else askOverlay) as () -> Unit) { Text("Allow") }
    }
}

/** Before sign-in: the text messages' permissions (the permission steps go on once calls and contacts are granted), then on. */
@Composable
fun PermissionsIntroScreen(
    onContinue: () -> Unit,
    onPermissionsResult: () -> Unit,
    onDefaultDialerResult: () -> Unit,
    onRefresh: () -> Unit,
) {
    val context = LocalContext.current
    val sms = PermissionSteps.permissionsOf(PermissionStep.Sms)!!
    // Runs the four callbacks in this order, whether SMS was granted, denied or already held.
    val goOn = {
        onPermissionsResult()
        onDefaultDialerResult()
        onContinue()
        onRefresh()
    }
    // The permission result is not read, so a denial goes on as well.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { goOn() }
    GateScreen("Before you start", "Lannedor shows who is calling, blocks spam and keeps your text messages; next it asks to read and send them.", "Continue", {
        // When every SMS permission is already granted, no request is made.
        if (sms.all { PermissionUtils.isGranted(context, it) }) goOn() else RequestPermissionsAction(launcher, sms).invoke()
    })
}

/**
 * Asks to become the default phone app (which screens the calls): the button opens the confirmation,
 * whose Continue asks Android (DialerRoleIntentAction); the answer refreshes the setup state, and a
 * refusal says so.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DefaultDialerRequiredScreen(viewModel: SignInViewModel) {
    val context = LocalContext.current
    val showDialog = remember { mutableStateOf(false) }
    // Set by any return from the role screen, whatever the answer.
    val answered = remember { mutableStateOf(false) }
    // Remembered per viewModel, so recomposition passes the same action.
    val onResult = remember(viewModel) { action(viewModel, 13, "onDefaultDialerResult") }
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        answered.value = true
        onResult()
    }
    val composer = currentComposer as J.p_2
    Column(Modifier.fillMaxSize().padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        OnboardingScreens.defaultAppDialog(
            isDefaultDialer(context), showDialog.value, DialerRoleIntentAction(context, launcher, showDialog as J.b0_2, 0) as () -> Unit,
            { showDialog.value = false }, composer, 0,
        )
        RoleComposableKeys.roleRationaleLambda.invoke(composer, 0)
        if (answered.value) RoleComposableKeys.roleDeniedLambda.invoke(composer, 0)
        Button(onClick = { showDialog.value = true }, content = ButtonLabels.setDefaultPhoneApp.content)
    }
}
