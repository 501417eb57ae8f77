package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import app.navigation.Routes
import callerinfo.BadgeIcons

/**
 * The bottom bar (ScaffoldLambda k0 in source form): one item per tab of [Routes.all] with its
 * icon, label and badge (missed calls on the Phone tab, unread messages on the Messages tab); a
 * click opens the tab keeping each tab's own back stack (NavigationAction k0).
 */
@Composable
fun MainBottomBar(currentRoute: String?, navController: NavHostController, badges: BottomBarBadgeState) {
    val items: RowScope.() -> Unit = {
        for (route in Routes.all) {
            val label = stringResource(route.titleRes)
            val count = when (route.ordinal) {
                0 -> badges.missedCalls
                2 -> badges.unreadMessages
                else -> 0
            }
            NavigationBarItem(
                this, currentRoute == route.label, { navController.k(route.label, NavigationAction(navController, 0)) },
                { BadgeIcons.TabIcon(route.icon, label, count) }, null, false,
                { Text(label) }, false, null, null, currentComposer, 0,
            )
        }
    }
    NavigationBar(null, 0L, 0L, 0, null, items, currentComposer, 0)
}

/**
 * The navigation host (ScaffoldLambda k1 in source form), starting on the Phone tab. The Phone
 * tab gets the missed-call number and its consumed callback.
 */
@Composable
fun MainNavHost(
    navController: NavHostController,
    phoneNumber: String?,
    onPhoneNumberConsumed: () -> Unit,
    modifier: Modifier = Modifier,
) {
    NavHost(navController, Routes.Home.label, modifier) {
        mainGraph(phoneNumber, onPhoneNumberConsumed)
    }
}

/**
 * Every route of the graph (ComposeLambda k0 registers the same ones with the destination screens;
 * it takes this one's place once it and DestinationContent compile). Until then each destination
 * shows its title and arguments.
 */
private fun NavGraphBuilder.mainGraph(phoneNumber: String?, onPhoneNumberConsumed: () -> Unit) {
    composable(Routes.Search.route) {
        // The number is kept for the tab once taken, and the link reported consumed.
        val shown = remember { mutableStateOf<String?>(null) }
        LaunchedEffect(phoneNumber) {
            if (phoneNumber != null) {
                shown.value = phoneNumber
                onPhoneNumberConsumed()
            }
        }
        DestinationPending(stringResource(Routes.Home.titleRes), shown.value)
    }
    composable(Routes.Contacts.route) { DestinationPending(stringResource(Routes.Contacts.titleRes), null) }
    composable(Routes.Dialer.route) { DestinationPending(stringResource(Routes.Dialer.titleRes), null) }
    composable(Routes.Settings.route) { DestinationPending(stringResource(Routes.Settings.titleRes), null) }
    val long = NavArgument(NavType.LongType)
    val string = NavArgument(NavType.StringType)
    val routes = listOf(
        "contact_detail/{contactId}" to listOf(NamedNavArgument("contactId", long)),
        "unknown_caller/{phoneNumber}" to listOf(NamedNavArgument("phoneNumber", string)),
        "new_message" to emptyList(),
        "new_message/forward/{forwardBody}" to listOf(NamedNavArgument("forwardBody", string)),
        "message_thread/{threadId}" to listOf(NamedNavArgument("threadId", long)),
        "message_compose/{phoneNumber}" to listOf(NamedNavArgument("phoneNumber", string)),
        "message_compose/{phoneNumber}/forward/{forwardBody}" to
            listOf(NamedNavArgument("phoneNumber", string), NamedNavArgument("forwardBody", string)),
    )
    for ((route, arguments) in routes) {
        composable(route, arguments) { entry ->
            val args = entry.arguments
            DestinationPending(route.substringBefore('/'), arguments.joinToString { "${it.name}=${args?.get(it.name)}" })
        }
    }
}

@Composable
private fun DestinationPending(title: String, detail: String?) {
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(title)
        if (!detail.isNullOrEmpty()) Text(detail)
    }
}
