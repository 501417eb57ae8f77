/*
 * Shows the search screen for one query. invoke gets CallHistoryViewModel from the current
 * ViewModelStoreOwner, remembers two NavigationAction callbacks and one CallActionProvider bound
 * to navController, and passes them with query and onBack to PhoneTab.SearchScreen. Remembered
 * callbacks are rebuilt only when navController changes.
 */
package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.animation.ComposableScope
import app.calllog.CallHistoryViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.lifecycle.ViewModelStoreUtils
import androidx.navigation.NavBackStackEntry
import app.navigation.NavController
import app.runtime.ComposeComposer
import app.runtime.ComposerUtils
import app.search.PhoneTab
import app.viewmodel.ViewModelProviderHelper

// Content of the search destination, backed by the call history view model.
@Suppress("UNCHECKED_CAST")
class SearchDestination(val query: String, val onBack: Function0<Unit>, val navController: NavController) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * The arguments are cast by position: scope, back-stack entry, composer, then a Number. A
     * wrong type throws ClassCastException, and a missing ViewModelStoreOwner throws
     * IllegalStateException.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        var __composable: ComposableScope = arg1 as ComposableScope
        var backStackEntry: NavBackStackEntry = arg2 as NavBackStackEntry
        var composer: ComposeComposer = arg3 as ComposeComposer
        (arg4 as Number).toInt()
        composer.startReplaceableGroup(1890788296)
        var owner = LocalViewModelStoreOwner.current(composer)
        if (owner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        var creationExtras = ViewModelStoreUtils.createExtras(owner, composer)
        composer.startReplaceableGroup(1729797275)
        var extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        var q = ViewModelProviderHelper.get(CallHistoryViewModel::class.java, owner, creationExtras, extras, composer)
        composer.end(false)
        composer.end(false)
        var historyViewModel = q as CallHistoryViewModel
        // Each callback sits in its own group and is rebuilt only when navController is a changed
        // instance or the slot still holds the empty marker; the indices used are 5, 6 and call
        // action 0.
        composer.startReplaceGroup(2139127619)
        var firstChanged: Boolean = composer.changedInstance(this.navController)
        var t1: Any? = composer.rememberedValue()
        val empty = ComposerUtils.empty
        if (firstChanged || t1 === empty) {
            t1 = NavigationAction(this.navController, 5)
            composer.updateRememberedValue(t1)
        }
        val firstNavigation = t1 as Function1<Any?, Unit>
        composer.end(false)
        composer.startReplaceGroup(2139132871)
        var secondChanged: Boolean = composer.changedInstance(this.navController)
        var t2: Any? = composer.rememberedValue()
        if (secondChanged || t2 === empty) {
            t2 = NavigationAction(this.navController, 6)
            composer.updateRememberedValue(t2)
        }
        val secondNavigation = t2 as Function1<Any?, Unit>
        composer.end(false)
        composer.startReplaceGroup(2139138509)
        var callChanged: Boolean = composer.changedInstance(this.navController)
        var rememberedCall: Any? = composer.rememberedValue()
        if (callChanged || rememberedCall === empty) {
            rememberedCall = CallActionProvider(this.navController, 0)
            composer.updateRememberedValue(rememberedCall)
        }
        val callAction = rememberedCall as Function0<Unit>
        composer.end(false)
        // query and onBack are not remembered and go to the screen as stored on this object; null
        // fills the argument after the call action.
        PhoneTab.SearchScreen(historyViewModel, this.query, this.onBack, firstNavigation, secondNavigation, callAction, null, composer, 0)
        return Unit
    }
}
