// Stands in for navigation-compose: NavHost (source and compiled form), composable destinations,
// rememberNavController and currentBackStackEntryAsState. NavHost builds the graph (again only when
// its builder, start or route change), hands the controller the host's lifecycle, ViewModelStore and
// back dispatcher, and shows the current entry's content in a box, without transition: inside it
// LocalViewModelStoreOwner and LocalLifecycleOwner are the entry, and the content's state is kept
// per entry id. Transition parameters are accepted and ignored.
package androidx.navigation.compose

import android.content.Context
import android.content.ContextWrapper
import androidx.activity.OnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitLayout
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController

/** A destination whose content is composed for its entries (navigation-compose's ComposeNavigator.Destination). */
class ComposeDestination internal constructor(route: String, arguments: List<NamedNavArgument>, val content: Any) :
    NavDestination(route, arguments)

/** The content of app.navhost.composable may also be a compiled lambda or a ComposableLambda. */
fun NavGraphBuilder.composable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    addDestination(ComposeDestination(route, arguments, content))
}

private object ContentScope : AnimatedContentScope

@Composable
fun rememberNavController(): NavHostController {
    val context = LocalContext.current
    return remember { NavHostController(context) }
}

@Composable
fun NavController.currentBackStackEntryAsState(): State<NavBackStackEntry?> = currentEntryState

@Composable
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier = Modifier,
    contentAlignment: Alignment = Alignment.TopStart,
    route: String? = null,
    builder: NavGraphBuilder.() -> Unit,
) = NavHost(navController, startDestination, modifier, contentAlignment, route, null, null, null, null, null, builder, currentComposer, 0, 0, 0)

/**
 * Compiled form. A null modifier or alignment (passed without its default bit, as the app does)
 * takes the default too.
 */
@Suppress("UNUSED_PARAMETER")
fun NavHost(
    navController: NavHostController,
    startDestination: String,
    modifier: Modifier?,
    contentAlignment: Alignment?,
    route: String?,
    enterTransition: Any?,
    exitTransition: Any?,
    popEnterTransition: Any?,
    popExitTransition: Any?,
    sizeTransform: Any?,
    builder: (NavGraphBuilder) -> Unit,
    composer: Composer,
    changed: Int,
    changed1: Int,
    default: Int,
) {
    val c = composer.startRestartGroup(NavHostKey) as ComposerImpl
    val mod = if (default and 4 != 0 || modifier == null) Modifier else modifier
    val alignment = if (default and 8 != 0 || contentAlignment == null) Alignment.TopStart else contentAlignment
    val graphRoute = if (default and 16 != 0) null else route

    c.startReplaceGroup(GraphKey)
    val invalid = c.changed(startDestination) or c.changed(graphRoute) or c.changedInstance(builder)
    var graph = c.rememberedValue()
    if (invalid || graph === Composer.Empty) {
        graph = NavGraphBuilder(startDestination, graphRoute).apply { builder(this) }.build()
        c.updateRememberedValue(graph)
    }
    c.endReplaceGroup()

    val lifecycleOwner = c.consume(LocalLifecycleOwner)
    val storeOwner = checkNotNull(LocalViewModelStoreOwner.current(c)) {
        "NavHost requires a ViewModelStoreOwner to be provided via LocalViewModelStoreOwner"
    }
    navController.setLifecycleOwner(lifecycleOwner)
    navController.setViewModelStore(storeOwner.viewModelStore)
    c.consume(LocalContext).find<OnBackPressedDispatcherOwner>()?.let { navController.setOnBackPressedDispatcher(it.onBackPressedDispatcher) }
    navController.graph = graph as androidx.navigation.NavGraph

    val entry = navController.currentEntryState.value
    // The host's box takes the space it is given, as it does around a destination that fills it
    // (a wrap_content view would shrink a filling destination to its content instead).
    emitLayout(c, maybeCachedBoxMeasurePolicy(alignment, false), mod.fillMaxSize()) {
        val destination = entry?.destination as? ComposeDestination ?: return@emitLayout
        c.startMovableGroup(EntryKey, entry.id)
        CompositionLocalProvider(
            arrayOf(LocalViewModelStoreOwner provides entry, LocalLifecycleOwner provides entry),
            { invokeComposable(destination.content, c, ContentScope, entry) },
            c, 0,
        )
        c.endMovableGroup()
    }
    c.endRestartGroup()
}

private inline fun <reified T> Context.find(): T? {
    var context: Context? = this
    while (context != null) {
        if (context is T) return context
        context = (context as? ContextWrapper)?.baseContext
    }
    return null
}

private const val NavHostKey = 410549096
private const val GraphKey = 92481982
private const val EntryKey = -1579360880
