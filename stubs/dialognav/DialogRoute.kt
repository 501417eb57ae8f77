// Stands in for navigation-compose's DialogNavigator.Destination (dialognav.DialogRoute is the
// invented name): a destination shown as a dialog with its properties and its content, a
// composable taking the back stack entry.
package dialognav

import androidx.navigation.NavDestination
import dialogs.DialogProperties

class DialogRoute(route: String?, val properties: DialogProperties, val content: Any) : NavDestination(route)
