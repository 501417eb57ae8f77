/*
 * Shows the app's main UI only after a chain of onboarding gates passes, in a fixed order:
 * get-started, an initialisation spinner, phone and contacts permissions, the permissions intro,
 * overall setup, then the default-dialer role. Each gate reads a flow or state from the onboarding
 * view model, so when a flag flips the function recomposes and moves on to the next gate. Once
 * every gate passes, it builds the nav controller, attaches the sync coordinator to the lifecycle,
 * starts one effect per deep-link parameter and draws the scaffold with its bottom bar and nav
 * host. A second function forwards its arguments to the composable and passes the view model only
 * when one is given.
 */
@file:JvmName("OnboardingScreenKt")

package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.contacts.permissions.isDefaultDialer
import app.onboarding.DefaultDialerRequiredScreen
import app.onboarding.GetStartedScreen
import app.onboarding.SignInViewModel as OnboardingViewModel
import app.onboarding.PermissionsIntroScreen
import app.onboarding.PermissionsRequiredScreen
import app.sync.SyncCoordinatorEntryPoint
import app.ui.RecentActivityViewModel as MainViewModel
import app.ui.theme.LocalPureBlack
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Routes on which the bottom bar is hidden.
private val excludedRoutes = listOf("contact_detail/", "unknown_caller/", "message_thread/", "new_message", "message_compose/")

/**
 * The main screen behind its onboarding gates, with MainActivity's deep links: [missedCallNumber] is
 * the missed-call or dialled number (Phone tab), [forwardText] the text to forward (new message),
 * [composeAddress] the SMS address (compose) and [threadId] the conversation to open.
 */
@Composable
fun MainScreen(
    missedCallNumber: String? = null,
    onMissedCallNumberHandled: () -> Unit = {},
    forwardText: String? = null,
    onForwardTextHandled: () -> Unit = {},
    composeAddress: String? = null,
    onComposeAddressHandled: () -> Unit = {},
    threadId: Long? = null,
    onThreadIdHandled: () -> Unit = {},
    viewModel: OnboardingViewModel = hiltViewModel(),
) {
    // Each flag starts as false until its flow emits, so the get-started screen can appear for the
    // first frame even when the stored flag is already true.
    val setupComplete by viewModel.setupComplete.collectAsState(false)
    val getStartedCompleted by viewModel.getStartedCompleted.collectAsState(false)
    val permissionsIntroCompleted by viewModel.permissionsIntroCompleted.collectAsState(false)
    val isInitialized by viewModel.isInitialized.collectAsState(false)
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Read again on each resume (back from the default-dialer prompt), which recomposes the gates.
    val defaultDialerState = remember { mutableStateOf(isDefaultDialer(context)) }
    // Reading value here makes this composition observe the state, so the resume observer's write
    // triggers recomposition.
    val defaultDialer = defaultDialerState.value

    // Keyed on Unit, so it runs once on entering composition and not on each recomposition.
    LaunchedEffect(Unit) {
        viewModel.refreshPermissions()
    }

    // Re-check the setup state whenever the screen comes back to the foreground.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.refreshPermissions()
                defaultDialerState.value = isDefaultDialer(context)
            }
        }
        // A lifecycle that is already resumed sends ON_RESUME to a newly added observer, so the
        // refresh above may also run on the first start.
        lifecycleOwner.lifecycle.addObserver(observer)
        // Runs when the screen leaves composition or lifecycleOwner changes, so an old owner keeps
        // no reference to this observer.
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Each gate returns early, so nothing below it is composed. If a gate fails again later, for
    // example when the dialer role is lost on resume, the nav controller and its back stack are
    // dropped and built anew.
    if (!getStartedCompleted) {
        GetStartedScreen(viewModel::completeGetStarted)
        return
    }

    // Checked after get-started, so that screen can show before initialisation finishes.
    if (!isInitialized) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
        return
    }

    if (!uiState.hasPhonePermissions || !uiState.hasContactsPermissions) {
        PermissionsRequiredScreen(viewModel)
        return
    }

    if (!permissionsIntroCompleted) {
        PermissionsIntroScreen(
            viewModel::completePermissionsIntro,
            viewModel::onPermissionsResult,
            viewModel::onDefaultDialerResult,
            viewModel::refreshPermissions,
        )
        return
    }

    if (!setupComplete) {
        PermissionsRequiredScreen(viewModel)
        return
    }

    // This is the last gate, and it is re-read on every resume.
    if (!defaultDialer) {
        DefaultDialerRequiredScreen(viewModel)
        return
    }

    val navController = rememberNavController()
    val backStackEntry by navController.currentBackStackEntryAsState()
    val currentRoute = backStackEntry?.destination?.route
    // Matching is by prefix: "contact_detail/42" hides the bar, and so would "new_message_draft".
    // A null route, seen before the graph sets one, shows the bar.
    val showBottomBar = currentRoute == null || excludedRoutes.none { currentRoute.startsWith(it) }

    // Keyed on context, so the entry-point lookup runs once per context and not on every
    // recomposition.
    val syncCoordinator = remember(context) {
        EntryPointAccessors.fromApplication(context.applicationContext, SyncCoordinatorEntryPoint::class.java)
            .syncCoordinator()
    }

    // The coordinator is itself a lifecycle observer, and changing either key removes it from the
    // old lifecycle before it is added again.
    DisposableEffect(lifecycleOwner, syncCoordinator) {
        lifecycleOwner.lifecycle.addObserver(syncCoordinator)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(syncCoordinator)
        }
    }

    // Unlike the other deep links, no handled callback is invoked here; missedCallNumber is also
    // passed to MainNavHost together with onMissedCallNumberHandled.
    LaunchedEffect(missedCallNumber) {
        // The effect restarts only when the value changes, so the same value arriving twice in a
        // row starts no new navigation unless it passes through null first.
        if (missedCallNumber != null) {
            // runLink starts a child coroutine of the effect's scope, so the navigation is
            // cancelled if the key changes or the screen leaves composition.
            runLink(MissedCallLinkSuspend(missedCallNumber, navController, null))
        }
    }

    LaunchedEffect(forwardText) {
        if (forwardText != null) {
            runLink(ForwardMessageSuspend(forwardText, navController, onForwardTextHandled, null))
        }
    }

    LaunchedEffect(composeAddress) {
        if (composeAddress != null) {
            runLink(ComposeMessageSuspend(composeAddress, navController, onComposeAddressHandled, null))
        }
    }

    LaunchedEffect(threadId) {
        if (threadId != null) {
            runLink(MessageThreadSuspend(threadId, navController, onThreadIdHandled, null))
        }
    }

    val pureBlack = LocalPureBlack.current
    // This view model is obtained only after every gate passes, so its badge state is not
    // collected during onboarding.
    val mainViewModel: MainViewModel = hiltViewModel()
    val navBadges by mainViewModel.state.collectAsState()
    // The pure-black setting overrides the theme background for the whole scaffold.
    val containerColor = if (pureBlack) Color.Black else MaterialTheme.colorScheme.background

    Scaffold(
        bottomBar = {
            if (showBottomBar) {
                MainBottomBar(currentRoute, navController, navBadges)
            }
        },
        containerColor = containerColor,
    ) { padding ->
        MainNavHost(navController, missedCallNumber, onMissedCallNumberHandled, Modifier.padding(padding))
    }
}

/**
 * Runs a deep link's navigation block (MissedCallLinkSuspend and the others: the tab, then the link's
 * route, then the link's handled callback) in the effect's scope, as the coroutine machinery
 * starts a suspend block.
 */
@Suppress("UNCHECKED_CAST")
private fun CoroutineScope.runLink(block: Any) = launch(block = block as suspend CoroutineScope.() -> Unit)

/**
 * MainScreen in compiled form, as its restart lambda (MainScreenRestart) calls it from Java;
 * a null [viewModel] is the screen's own.
 */
fun OnboardingScreen(
    missedCallNumber: String?, onMissedCallNumberHandled: () -> Unit, forwardText: String?, onForwardTextHandled: () -> Unit,
    composeAddress: String?, onComposeAddressHandled: () -> Unit, threadId: Long?, onThreadIdHandled: () -> Unit,
    viewModel: OnboardingViewModel?, composer: Composer, changed: Int, default: Int,
) = if (viewModel == null) {
    // With no view model given, the composable's default, hiltViewModel(), provides it.
    MainScreen(missedCallNumber, onMissedCallNumberHandled, forwardText, onForwardTextHandled, composeAddress, onComposeAddressHandled, threadId, onThreadIdHandled)
} else {
    MainScreen(missedCallNumber, onMissedCallNumberHandled, forwardText, onForwardTextHandled, composeAddress, onComposeAddressHandled, threadId, onThreadIdHandled, viewModel)
}
