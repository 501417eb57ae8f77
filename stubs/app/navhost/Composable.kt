// Stands in for navigation-compose's NavGraphBuilder.composable under an invented name; the content
// is a ComposableLambda (R.a_2) or a source lambda AnimatedContentScope.(NavBackStackEntry) -> Unit.
package app.navhost

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.ComposeDestination

fun NavGraphBuilder.composable(route: String, arguments: List<NamedNavArgument> = emptyList(), content: Any) {
    addDestination(ComposeDestination(route, arguments, content))
}
