// Stands in for navigation-common's NavDestination, NavGraph and NavGraphBuilder. A destination is
// named by its route pattern ("contact_detail/{contactId}"); a route matches it when its literal
// parts agree and each {argument} takes one path segment, Uri-decoded and parsed by the argument's
// NavType (String unless declared).
package androidx.navigation

import android.net.Uri
import android.os.Bundle

open class NavDestination(val route: String?, arguments: List<NamedNavArgument> = emptyList()) {
    /** As navigation gives a route destination its id: the hash of its route Uri. */
    val id: Int = route?.let { "android-app://androidx.navigation/$it".hashCode() } ?: 0

    val arguments: Map<String, NavArgument> = arguments.associate { it.name to it.argument }

    private val names = ArrayList<String>()

    private val pattern: Regex? = route?.let { r ->
        val regex = StringBuilder()
        var last = 0
        Regex("\\{([^}]+)\\}").findAll(r).forEach { m ->
            regex.append(Regex.escape(r.substring(last, m.range.first))).append("([^/]+?)")
            names.add(m.groupValues[1])
            last = m.range.last + 1
        }
        Regex(regex.append(Regex.escape(r.substring(last))).toString())
    }

    /** The arguments [route] gives this destination, or null when it does not match. */
    internal fun matchRoute(route: String): Bundle? {
        val match = pattern?.matchEntire(route) ?: return null
        // Only route arguments go in; navigation also adds each declared argument's default and
        // lets a ?name={name} query part be left out, which here must be present.
        val bundle = Bundle()
        names.forEachIndexed { i, name ->
            val type = arguments[name]?.type ?: NavType.StringType
            try {
                type.parseAndPut(bundle, name, Uri.decode(match.groupValues[i + 1]))
            } catch (e: IllegalArgumentException) {
                return null
            }
        }
        return bundle
    }

    internal val hasArguments: Boolean get() = names.isNotEmpty()

    override fun toString() = "Destination(route=$route)"
}

class NavGraph internal constructor(
    route: String?,
    val startDestinationRoute: String,
    nodes: List<NavDestination>,
) : NavDestination(route) {
    internal val nodes: List<NavDestination> = ArrayList(nodes)

    val startDestinationId: Int get() = findNode(startDestinationRoute)?.id ?: 0

    fun findNode(route: String): NavDestination? = nodes.firstOrNull { it.route == route }

    fun findNode(id: Int): NavDestination? = nodes.firstOrNull { it.id == id }

    /** The destination [route] leads to (an exact route first, then a pattern) with its arguments. */
    internal fun match(route: String): Pair<NavDestination, Bundle?>? {
        nodes.firstOrNull { it.route == route && !it.hasArguments }?.let { return it to null }
        for (node in nodes) node.matchRoute(route)?.let { return node to it }
        return null
    }

    /** Same routes and start as [other] (a rebuilt graph): the back stack stays. */
    internal fun sameShape(other: NavGraph) =
        route == other.route && startDestinationRoute == other.startDestinationRoute && nodes.map { it.route } == other.nodes.map { it.route }

    override fun toString() = "NavGraph(route=$route, start=$startDestinationRoute, nodes=${nodes.map { it.route }})"

    companion object {
        fun NavGraph.findStartDestination(): NavDestination =
            checkNotNull(findNode(startDestinationRoute)) { "Start destination $startDestinationRoute is not in $this" }
    }
}

/** Collects the destinations of a graph; NavHost builds one with the app's builder function. */
class NavGraphBuilder(val startDestination: String, val route: String?) {
    private val destinations = ArrayList<NavDestination>()

    fun addDestination(destination: NavDestination) {
        destinations.add(destination)
    }

    fun build(): NavGraph = NavGraph(route, startDestination, destinations)
}
