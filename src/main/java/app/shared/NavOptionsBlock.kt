package app.shared

import androidx.navigation.NavOptionsBuilder
import app.navigation.Routes

/**
 * Navigation options of the deep-link pushes (kinds 7 to 9: compose, forward and thread routes on
 * top of the Messages tab): what an earlier link opened above the tab is popped, so a second link
 * replaces it with a screen of its own rather than stacking, or handing its arguments to the old
 * screen's view model, which reads them once.
 */
class NavOptionsBlock(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        // popUpTo is not inclusive here, so the Messages screen itself stays and only what sits
        // above it is popped.
        options.popUpTo(Routes.messagesScreen.route)
    }
}
