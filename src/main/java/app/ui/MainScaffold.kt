package app.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.Routes

/**
 * The bottom bar: ItemContent's bar (ScaffoldLambda k0), one item per tab of [Routes.all] with its
 * icon, label and badge (missed calls on the Phone tab, unread messages on the Messages tab).
 */
@Composable
fun MainBottomBar(currentRoute: String?, navController: NavHostController, badges: BottomBarBadgeState) {
    // The same state object is kept and refreshed on every composition, so ItemContent reads the
    // latest badges.
    val badgeState = remember { mutableStateOf(badges) }.apply { value = badges }
    // A null route is passed on as an empty string.
    ItemContent(true, currentRoute ?: "", navController, badgeState, 0).invoke(currentComposer, 0)
}

/**
 * The navigation host over ComposeLambda k0's graph, starting on the Phone tab, which gets the
 * missed-call number and its consumed callback.
 */
@Composable
fun MainNavHost(
    navController: NavHostController,
    phoneNumber: String?,
    onPhoneNumberConsumed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The graph is rebuilt when the number, the callback or the controller changes. A null number
    // is passed as "".
    val graph = remember(phoneNumber, onPhoneNumberConsumed, navController) {
        ComposeLambda(phoneNumber ?: "", onPhoneNumberConsumed, navController, 0)
    }
    @Suppress("UNCHECKED_CAST")
    NavHost(navController, Routes.Home.label, modifier, builder = graph as (NavGraphBuilder) -> Unit)
}
