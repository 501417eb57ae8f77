/*
 * Supplies three scaffold slot bodies as one Function3, with caseIndex choosing the body: the
 * bottom bar items over a RowScope, the navigation host, or a padded full-size body for the
 * contact form. Each public constructor fixes the case and where its three arguments are stored,
 * and invoke casts them back to concrete types, so the storage order and the casts must stay in
 * step. Each case first folds the slot parameter's change state into a dirty mask. It skips its
 * whole group when that parameter is unchanged and the composer allows skipping. Click callbacks
 * and the navigation graph builder live in the composer's remembered slots and are rebuilt only
 * when a captured input changes.
 */
package app.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.navigation.Routes
import app.contacts.ContactDetailUiState as UiModel
import app.ui.ScreenContentLambda

/** Bottom bar items, the navigation host and a padded full-size screen body; [caseIndex] selects which one runs. */
internal class ScaffoldLambda private constructor(
    private val caseIndex: Int,
    private val firstArg: Any,
    private val secondArg: Any,
    private val thirdArg: Any,
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Case 2 puts the form model in firstArg and the MutableState in secondArg, which is where the
     * else branch of invoke casts them from.
     */
    constructor(model: UiModel, state: MutableState<*>, onEvent: Function1<*, *>) :
        this(2, model, state, onEvent)

    /**
     * Case 1 keeps parameter order: route first, back callback second, controller third, as the
     * NavHost branch reads them.
     */
    constructor(currentRoute: String, onBack: () -> Unit, navController: NavHostController) :
        this(1, currentRoute, onBack, navController)

    /**
     * Case 0 stores the state second and the controller third, the reverse of the parameter order,
     * because that branch reads secondArg as the state for ScreenContentLambda and thirdArg as the
     * NavHostController.
     */
    constructor(currentRoute: String, navController: NavHostController, state: MutableState<*>) :
        this(0, currentRoute, state, navController)

    /**
     * p1 is the slot parameter, a RowScope for case 0 and PaddingValues for the others; pairing a
     * case with the wrong parameter type throws ClassCastException at the first cast.
     */
    override fun invoke(p1: Any, composer: Composer, changed: Int) {
        when (caseIndex) {
            1 -> {
                val pad = p1 as PaddingValues
                val c = composer
                // Bits 1 and 2 (mask 6) carry the padding's change state; when the caller left
                // them zero, the composer is asked, giving 4 for changed and 2 for unchanged,
                // otherwise the caller's bits stand.
                val dirty = if ((changed and 6) == 0) changed or (if (c.changed(pad)) 4 else 2) else changed
                // The masked value is exactly 18 only when the padding is unchanged and bit 0, the
                // forced-recomposition bit, is clear; with 19 (forced) the host is recomposed even
                // if the composer is skipping.
                if ((dirty and 0x13) == 18 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    val startRoute = Routes.Home.label
                    val modifier = Modifier.padding(pad)
                    // The replace group scopes one remembered slot holding the navigation graph
                    // builder.
                    c.startReplaceGroup(-1867010636)
                    val route = firstArg as String
                    val routeChanged = c.changed(route)
                    val onBack = secondArg as () -> Unit
                    // Boolean or does not short-circuit, so all three changed calls run and each
                    // records its input; with || a true result would leave later inputs unrecorded
                    // and mis-detected next time.
                    val callbackChanged = routeChanged or c.changed(onBack)
                    val navController = thirdArg as NavHostController
                    val invalid = callbackChanged or c.changedInstance(navController)
                    var builder = c.rememberedValue()
                    // Composer.Empty marks the first composition; the builder is otherwise rebuilt
                    // only when the route, back callback or controller instance changed, so the
                    // graph never keeps a stale callback.
                    if (invalid || builder === Composer.Empty) {
                        builder = ComposeLambda(route, onBack, navController, 0)
                        c.updateRememberedValue(builder)
                    }
                    c.endReplaceGroup()
                    // The host always starts at the Home route's label, whatever the current
                    // route, and sits inside the scaffold padding.
                    NavHost(navController, startRoute, modifier, null, null, null, null, null, null, null,
                        builder as (NavGraphBuilder) -> Unit, c, 48, 0, 0)
                }
            }
            0 -> {
                val scope = p1 as RowScope
                val c = composer
                val dirty = if ((changed and 6) == 0) changed or (if (c.changed(scope)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // Emits one bar item per entry of Routes.all, in that list's order.
                    for (route in Routes.all) {
                        val label = route.label
                        // An item is selected when its label equals the captured route string, so
                        // no item is selected if nothing matches and several are if labels repeat.
                        val selected = (firstArg as String) == label
                        c.startReplaceGroup(1539462241)
                        val navigate = thirdArg as NavHostController
                        // Non-short-circuit or again, so both the controller and the route are
                        // recorded on each pass.
                        val invalid = c.changedInstance(navigate) or c.changed(route)
                        var onClick = c.rememberedValue()
                        if (invalid || onClick === Composer.Empty) {
                            // The click action is cached per loop iteration inside its own replace
                            // group and recreated only when the controller instance or that route
                            // changes.
                            onClick = ActionRunner(navigate, 0, route)
                            c.updateRememberedValue(onClick)
                        }
                        c.endReplaceGroup()
                        // The icon slot gets the shared state through ScreenContentLambda case 0,
                        // and the label slot shows the route title through ScreenContentLambda2
                        // case 0; dirty and 0xe forwards the scope's change bits.
                        NavigationBarItem(
                            scope, selected, onClick as () -> Unit,
                            rememberComposableLambda(1765388010, ScreenContentLambda(route, 0, secondArg as MutableState<*>), c),
                            null, false,
                            rememberComposableLambda(2125384301, ScreenContentLambda2(route, 0), c),
                            false, null, null, c, (dirty and 0xe) or 0xd80c00
                        )
                    }
                }
            }
            else -> {
                val pad = p1 as PaddingValues
                val c = composer
                // Same change folding and skip test as the navigation host branch, applied to the
                // scaffold padding.
                val dirty = if ((changed and 6) == 0) changed or (if (c.changed(pad)) 4 else 2) else changed
                if ((dirty and 0x13) == 18 && c.skipping) {
                    c.skipToGroupEnd()
                } else {
                    // Full-size body padded by the scaffold insets, holding the contact form's save
                    // button (ScreenContentLambda case 3: the form model and its state; the event
                    // callback is not needed there).
                    W3.l_2.f(
                        Modifier.fillMaxSize().padding(pad),
                        null,
                        rememberComposableLambda(
                            -1798539272,
                            ScreenContentLambda(firstArg as UiModel, 3, secondArg as MutableState<*>),
                            c
                        ),
                        c, 384
                    )
                }
            }
        }
    }
}
