// Stands in for navigation-common's NavOptions, NavOptionsBuilder and PopUpToBuilder.
package androidx.navigation

class NavOptions internal constructor(
    val launchSingleTop: Boolean,
    val restoreState: Boolean,
    val popUpToId: Int,
    val popUpToInclusive: Boolean,
    val popUpToSaveState: Boolean,
)

class PopUpToBuilder {
    var inclusive = false
    var saveState = false
}

class NavOptionsBuilder {
    var launchSingleTop = false
    var restoreState = false
    private var popUpToId = -1
    private var inclusive = false
    private var saveState = false

    fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) {
        val builder = PopUpToBuilder().apply(popUpToBuilder)
        popUpToId = id
        inclusive = builder.inclusive
        saveState = builder.saveState
    }

    /** Pops up to the destination of [route] (its pattern), as popUpTo(its id). */
    fun popUpTo(route: String, popUpToBuilder: PopUpToBuilder.() -> Unit = {}) =
        popUpTo(NavDestination(route).id, popUpToBuilder)

    internal fun build() = NavOptions(launchSingleTop, restoreState, popUpToId, inclusive, saveState)
}

/** [optionsBuilder] may be a compiled one-argument lambda of the app's (returning anything). */
fun navOptions(optionsBuilder: NavOptionsBuilder.() -> Any?): NavOptions =
    NavOptionsBuilder().apply { optionsBuilder() }.build()
