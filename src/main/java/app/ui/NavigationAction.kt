package app.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder
import app.callbacks.MultiFunction
import app.navigation.encodeMessageBody
import app.navigation.encodePhoneNumber

/**
 * Navigation callbacks selected by [actionId]: option builders that pop up to the
 * start destination, and actions that navigate to a route built from the passed value.
 */
class NavigationAction(
    val navController: NavController,
    val actionId: Int
) : (Any?) -> Any? {
    override fun invoke(previousValue: Any?): Any? = when (actionId) {

        // -- pop up to the start destination, saving and restoring state --
        0 -> {
            val options = previousValue as NavOptionsBuilder
            // Popping to the start destination with saveState, together with restoreState and
            // launchSingleTop, gives tab-style navigation: each destination keeps its back stack
            // and is never stacked twice on top.
            options.popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            options.launchSingleTop = true
            options.restoreState = true
            Unit
        }

        1 -> run {
            val options = previousValue as NavOptionsBuilder
            options.popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            options.launchSingleTop = true
            options.restoreState = true
            Unit
        }

        2 -> run {
            val options = previousValue as NavOptionsBuilder
            options.popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            options.launchSingleTop = true
            options.restoreState = true
            Unit
        }

        3 -> run {
            val options = previousValue as NavOptionsBuilder
            options.popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            options.launchSingleTop = true
            options.restoreState = true
            Unit
        }

        4 -> run {
            val options = previousValue as NavOptionsBuilder
            options.popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            options.launchSingleTop = true
            options.restoreState = true
            Unit
        }

        // -- navigate to contact_detail with contactId --
        5 -> (navController.navigate("contact_detail/" + (previousValue as Long)))

        // -- navigate to unknown_caller with encoded number argument --
        6 -> (navController.navigate("unknown_caller/" + encodePhoneNumber(previousValue as String)))

        // -- pop up to the start destination, saving and restoring state --
        7 -> {
            val options = previousValue as NavOptionsBuilder
            options.popUpTo(navController.graph.findStartDestination().id) {
                saveState = true
            }
            options.launchSingleTop = true
            options.restoreState = true
            Unit
        }

        // -- navigate to message_thread with navigation options --
        8 -> (navController.navigate("message_thread/" + (previousValue as Long), MultiFunction(11)))

        // -- navigate to new_message, forwarding the body when it is not blank --
        9, 10, 11 -> {
            val body = previousValue as String
            // Blank or whitespace-only text opens an empty new message instead of forwarding it;
            // non-blank text is encoded so it fits in one route segment.
            navController.navigate(
                if (!body.isBlank()) "new_message/forward/" + encodeMessageBody(body) else "new_message"
            )
        }

        // -- navigate to contact_detail with contactId --
        12 -> (navController.navigate("contact_detail/" + (previousValue as Long)))

        // -- navigate to message_thread --
        13 -> navController.navigate("message_thread/" + (previousValue as Long))

        // -- navigate to message_compose with encoded number --
        14 -> {
            val number = previousValue as String
            // The number is encoded so characters like plus signs or slashes cannot break the
            // route.
            navController.navigate(
                "message_compose/" + encodePhoneNumber(number)
            )
        }

        15 -> {
            val number = previousValue as String
            navController.navigate(
                "message_compose/" + encodePhoneNumber(number)
            )
        }

        // -- navigate to message_thread with navigation options --
        16 -> (navController.navigate("message_thread/" + (previousValue as Long), MultiFunction(13)))

        // -- navigate to message_compose with navigation options --
        else -> {
            val number = previousValue as String
            // Same compose route as ids 14 and 15, but with navigation options; any id not listed
            // above lands here and must pass a String.
            navController.navigate("message_compose/" + encodePhoneNumber(number), MultiFunction(12))
        }

    }
}
