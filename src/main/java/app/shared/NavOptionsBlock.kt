package app.shared

import androidx.navigation.NavOptionsBuilder

/**
 * Navigation options of the deep-link pushes (kinds 7 to 9: compose, forward and thread routes on
 * top of the Messages tab): a second link to the same screen replaces it rather than stacking.
 */
class NavOptionsBlock(val kind: Int) : (NavOptionsBuilder) -> Unit {
    override fun invoke(options: NavOptionsBuilder) {
        options.launchSingleTop = true
    }
}
