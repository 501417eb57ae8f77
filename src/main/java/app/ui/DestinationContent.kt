/*
 * Builds the content of each navigation destination as a four-argument function whose arguments
 * are cast to a scope, a back-stack entry, a composer and a number; the `destination` code fixed
 * at construction picks one of nine branches. Every branch follows the same path: it looks up the
 * ViewModelStoreOwner from LocalViewModelStoreOwner, gets a view model of one fixed class through
 * ViewModelProviderHelper, builds or reuses callbacks bound to navController, then hands the view
 * model and callbacks to a single screen function. Callbacks live in the composer's remembered
 * slots and are rebuilt only when navController is reported as a changed instance. Every start
 * call is matched by an end call inside its branch.
 */
package app.ui

import android.net.Uri
import android.os.BaseBundle
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import app.animation.ComposableScope
import app.callblock.BackHeader
import app.callblock.CallerDetailViewModel
import app.callblock.ServerNameOverwriteScreen
import app.contacts.ContactDetailViewModel
import app.contacts.ContactsViewModel
import app.contacts.text.messagesScreen
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.drawer.DrawerHost
import app.lifecycle.ViewModelStoreUtils
import app.messages.ConversationViewModel
import app.messages.MessagesViewModel
import app.messages.NewMessageViewModel
import androidx.navigation.NavBackStackEntry
import app.navigation.NavController
import app.runtime.ComposeComposer
import app.runtime.ComposerUtils
import app.ui.compose.UiActionRunner
import app.ui2.ContactScreens.Companion.ContactDetailScreen
import app.ui2.ContactListContent
import app.viewmodel.ViewModelProviderHelper

// Content of the navigation destinations; [destination] selects which screen is shown.
@Suppress("UNCHECKED_CAST")
class DestinationContent(val navController: NavController, val destination: Int) : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Arguments are cast by position, so callers must pass the scope, the back-stack entry, the
     * composer and a Number in that order; any other type throws ClassCastException before
     * anything is composed. Every branch ends by calling its screen and returning Unit, and no
     * branch falls through to another.
     */
    override fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        var composer: ComposeComposer
        when (destination) {
            0 -> {
                var __composable: ComposableScope = arg1 as ComposableScope
                var backStackEntry: NavBackStackEntry = arg2 as NavBackStackEntry
                composer = arg3 as ComposeComposer
                (arg4 as Number).toInt()
                // arguments can be null, and so can the "forwardBody" key; in either case
                // forwardBody stays null and null is what reaches the runner and messagesScreen
                // below.
                val bundle: BaseBundle? = backStackEntry.arguments
                // The forwarded message body arrives URI-encoded in the route arguments
                val forwardBody: String? = bundle?.getString("forwardBody")?.let { Uri.decode(it) }
                // Opens the outer group of the view model lookup. The inner group opened a few
                // lines down is closed first, so both end calls after the lookup are needed to
                // leave the composer at the level it had before this step.
                composer.startReplaceableGroup(1890788296)
                var owner = LocalViewModelStoreOwner.current(composer)
                // A view model can only be fetched for an owner, so composing this destination
                // where no owner is provided throws here and nothing after this point runs.
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                var creationExtras = ViewModelStoreUtils.createExtras(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Two sets of extras go to the helper: the ones ViewModelStoreUtils builds for
                // this owner, and the owner's default creation extras, which fall back to
                // CreationExtras.Empty when the owner does not implement
                // HasDefaultViewModelProviderFactory.
                var extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                var t0 = ViewModelProviderHelper.get(NewMessageViewModel::class.java, owner, creationExtras, extras, composer)
                composer.end(false)
                composer.end(false)
                // The helper returns Any?, and this cast requires it to be a NewMessageViewModel
                // for the class requested above.
                var newMessageViewModel = t0 as NewMessageViewModel
                // Remember step: the slot's stored value is reused unless navController is a
                // changed instance or the slot still holds the ComposerUtils.empty marker, as it
                // does before anything has been stored. Only then is a CallActionProvider with
                // index 1 built and stored, so later compositions with the same controller hand
                // the screen the same callback object.
                composer.startReplaceGroup(2139260012)
                var callChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedCall: Any? = composer.rememberedValue()
                // Read once here and shared by the three remember blocks in this branch.
                val empty = ComposerUtils.empty
                if (callChanged || rememberedCall === empty) {
                    rememberedCall = CallActionProvider(this.navController, 1)
                    composer.updateRememberedValue(rememberedCall)
                }
                val callAction = rememberedCall as Function0<Unit>
                composer.end(false)
                // Same changed-or-empty rule as the call action above, in its own group, for the
                // NavigationAction with index 8.
                composer.startReplaceGroup(2139262605)
                var navigationChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedNavigation: Any? = composer.rememberedValue()
                if (navigationChanged || rememberedNavigation === empty) {
                    rememberedNavigation = NavigationAction(this.navController, 8)
                    composer.updateRememberedValue(rememberedNavigation)
                }
                val navigationAction = rememberedNavigation as Function1<Any?, Unit>
                composer.end(false)
                composer.startReplaceGroup(2139271041)
                // The runner captures forwardBody as well as navController, so it is rebuilt when
                // either one changes. For example, if the route is composed again with a different
                // forwarded body, a new runner is stored even though navController is unchanged.
                // The `or` evaluates both checks every time.
                var runnerChanged: Boolean = composer.changedInstance(this.navController) or composer.changed(forwardBody)
                var rememberedRunner: Any? = composer.rememberedValue()
                if (runnerChanged || rememberedRunner === empty) {
                    rememberedRunner = UiActionRunner(this.navController, 3, forwardBody)
                    composer.updateRememberedValue(rememberedRunner)
                }
                val runnerAction = rememberedRunner as Function1<Any?, Unit>
                composer.end(false)
                // forwardBody reaches messagesScreen twice: inside runnerAction and as its own
                // argument.
                messagesScreen(newMessageViewModel, callAction, navigationAction, runnerAction, forwardBody, composer, 8)
                return Unit
            }
            // Branches 1 to 3 differ only in their group keys and in the action indices they pass.
            // All three show BackHeader over ConversationViewModel.
            1 -> {
                var __composable: ComposableScope = arg1 as ComposableScope
                var backStackEntry: NavBackStackEntry = arg2 as NavBackStackEntry
                composer = arg3 as ComposeComposer
                (arg4 as Number).toInt()
                composer.startReplaceableGroup(1890788296)
                var owner = LocalViewModelStoreOwner.current(composer)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                var creationExtras = ViewModelStoreUtils.createExtras(owner, composer)
                composer.startReplaceableGroup(1729797275)
                var extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // Branches 1 to 3 request ConversationViewModel with the same owner and extras;
                // whether they get one shared instance is decided by ViewModelProviderHelper, not
                // by this code.
                var t0 = ViewModelProviderHelper.get(ConversationViewModel::class.java, owner, creationExtras, extras, composer)
                composer.end(false)
                composer.end(false)
                var conversationViewModel = t0 as ConversationViewModel
                // The indices tie each action to its destination code: this branch builds call
                // action 2 and navigation action 9, branch 2 builds 3 and 10, and branch 3 builds
                // 4 and 11.
                composer.startReplaceGroup(2139289932)
                var callChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedCall: Any? = composer.rememberedValue()
                val empty = ComposerUtils.empty
                if (callChanged || rememberedCall === empty) {
                    rememberedCall = CallActionProvider(this.navController, 2)
                    composer.updateRememberedValue(rememberedCall)
                }
                val callAction = rememberedCall as Function0<Unit>
                composer.end(false)
                composer.startReplaceGroup(2139292342)
                var navigationChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedNavigation: Any? = composer.rememberedValue()
                if (navigationChanged || rememberedNavigation === empty) {
                    rememberedNavigation = NavigationAction(this.navController, 9)
                    composer.updateRememberedValue(rememberedNavigation)
                }
                val navigationAction = rememberedNavigation as Function1<Any?, Unit>
                composer.end(false)
                // BackHeader gets the view model and then the call callback before the navigation
                // callback, matching the order they were built.
                BackHeader(conversationViewModel, callAction, navigationAction, composer, 0)
                return Unit
            }
            2 -> {
                var __composable: ComposableScope = arg1 as ComposableScope
                var backStackEntry: NavBackStackEntry = arg2 as NavBackStackEntry
                composer = arg3 as ComposeComposer
                (arg4 as Number).toInt()
                composer.startReplaceableGroup(1890788296)
                var owner = LocalViewModelStoreOwner.current(composer)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                var creationExtras = ViewModelStoreUtils.createExtras(owner, composer)
                composer.startReplaceableGroup(1729797275)
                var extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // Same lookup as branch 1; a missing owner throws the same IllegalStateException
                // here.
                var t0 = ViewModelProviderHelper.get(ConversationViewModel::class.java, owner, creationExtras, extras, composer)
                composer.end(false)
                composer.end(false)
                var conversationViewModel = t0 as ConversationViewModel
                composer.startReplaceGroup(2139307116)
                var callChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedCall: Any? = composer.rememberedValue()
                val empty = ComposerUtils.empty
                // Built only on first composition or when navController changes; the index 3 is
                // the only difference from branch 1's call action.
                if (callChanged || rememberedCall === empty) {
                    rememberedCall = CallActionProvider(this.navController, 3)
                    composer.updateRememberedValue(rememberedCall)
                }
                val callAction = rememberedCall as Function0<Unit>
                composer.end(false)
                composer.startReplaceGroup(2139309526)
                var navigationChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedNavigation: Any? = composer.rememberedValue()
                // Navigation index 10 for this destination, under the same changed-or-empty rule.
                if (navigationChanged || rememberedNavigation === empty) {
                    rememberedNavigation = NavigationAction(this.navController, 10)
                    composer.updateRememberedValue(rememberedNavigation)
                }
                val navigationAction = rememberedNavigation as Function1<Any?, Unit>
                composer.end(false)
                BackHeader(conversationViewModel, callAction, navigationAction, composer, 0)
                return Unit
            }
            3 -> {
                var __composable: ComposableScope = arg1 as ComposableScope
                var backStackEntry: NavBackStackEntry = arg2 as NavBackStackEntry
                composer = arg3 as ComposeComposer
                (arg4 as Number).toInt()
                composer.startReplaceableGroup(1890788296)
                var owner = LocalViewModelStoreOwner.current(composer)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                var creationExtras = ViewModelStoreUtils.createExtras(owner, composer)
                composer.startReplaceableGroup(1729797275)
                var extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // Same ConversationViewModel lookup as branches 1 and 2.
                var t0 = ViewModelProviderHelper.get(ConversationViewModel::class.java, owner, creationExtras, extras, composer)
                composer.end(false)
                composer.end(false)
                var conversationViewModel = t0 as ConversationViewModel
                composer.startReplaceGroup(2139328300)
                var callChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedCall: Any? = composer.rememberedValue()
                val empty = ComposerUtils.empty
                if (callChanged || rememberedCall === empty) {
                    // Call action index 4, rebuilt only when navController changes or the slot is
                    // still empty.
                    rememberedCall = CallActionProvider(this.navController, 4)
                    composer.updateRememberedValue(rememberedCall)
                }
                val callAction = rememberedCall as Function0<Unit>
                composer.end(false)
                composer.startReplaceGroup(2139330710)
                var navigationChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedNavigation: Any? = composer.rememberedValue()
                if (navigationChanged || rememberedNavigation === empty) {
                    // Navigation index 11, the last of the three BackHeader destinations.
                    rememberedNavigation = NavigationAction(this.navController, 11)
                    composer.updateRememberedValue(rememberedNavigation)
                }
                val navigationAction = rememberedNavigation as Function1<Any?, Unit>
                composer.end(false)
                BackHeader(conversationViewModel, callAction, navigationAction, composer, 0)
                return Unit
            }
            4 -> {
                var __composable: ComposableScope = arg1 as ComposableScope
                var backStackEntry: NavBackStackEntry = arg2 as NavBackStackEntry
                composer = arg3 as ComposeComposer
                (arg4 as Number).toInt()
                composer.startReplaceableGroup(1890788296)
                var owner = LocalViewModelStoreOwner.current(composer)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                var creationExtras = ViewModelStoreUtils.createExtras(owner, composer)
                composer.startReplaceableGroup(1729797275)
                var extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // ContactsViewModel comes through the same nested two-group lookup as every other
                // branch.
                var t0 = ViewModelProviderHelper.get(ContactsViewModel::class.java, owner, creationExtras, extras, composer)
                composer.end(false)
                composer.end(false)
                var contactsViewModel = t0 as ContactsViewModel
                // Only one callback is needed here, NavigationAction index 12, cached under the
                // same changed-or-empty rule; the marker is compared directly instead of through a
                // local.
                composer.startReplaceGroup(2139157603)
                var navigationChanged: Boolean = composer.changedInstance(this.navController)
                var obj: Any? = composer.rememberedValue()
                if (navigationChanged || obj === ComposerUtils.empty) {
                    obj = NavigationAction(this.navController, 12)
                    composer.updateRememberedValue(obj)
                }
                val navigationAction = obj as Function1<Any?, Unit>
                composer.end(false)
                // The contact list gets no call action, only the view model and the navigation
                // callback.
                ContactListContent(contactsViewModel, navigationAction, composer, 8)
                return Unit
            }
            5 -> {
                var __composable: ComposableScope = arg1 as ComposableScope
                var backStackEntry: NavBackStackEntry = arg2 as NavBackStackEntry
                composer = arg3 as ComposeComposer
                (arg4 as Number).toInt()
                composer.startReplaceableGroup(1890788296)
                var owner = LocalViewModelStoreOwner.current(composer)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                var creationExtras = ViewModelStoreUtils.createExtras(owner, composer)
                composer.startReplaceableGroup(1729797275)
                var extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // MessagesViewModel is fetched here; branches 0 and else use NewMessageViewModel
                // instead.
                var t0 = ViewModelProviderHelper.get(MessagesViewModel::class.java, owner, creationExtras, extras, composer)
                composer.end(false)
                composer.end(false)
                var messagesViewModel = t0 as MessagesViewModel
                // In this branch the navigation action (index 13) is remembered before the call
                // action (index 5), the reverse of the order used in branches 0 to 3, 6, 7 and
                // else.
                composer.startReplaceGroup(2139168609)
                var navigationChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedNavigation: Any? = composer.rememberedValue()
                val empty = ComposerUtils.empty
                if (navigationChanged || rememberedNavigation === empty) {
                    rememberedNavigation = NavigationAction(this.navController, 13)
                    composer.updateRememberedValue(rememberedNavigation)
                }
                val navigationAction = rememberedNavigation as Function1<Any?, Unit>
                composer.end(false)
                composer.startReplaceGroup(2139173482)
                var callChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedCall: Any? = composer.rememberedValue()
                // Uses the same marker read before the navigation block, so both checks compare
                // against one value.
                if (callChanged || rememberedCall === empty) {
                    rememberedCall = CallActionProvider(this.navController, 5)
                    composer.updateRememberedValue(rememberedCall)
                }
                val callAction = rememberedCall as Function0<Unit>
                composer.end(false)
                // DrawerHost takes the navigation callback before the call callback, the same
                // order in which they were remembered.
                DrawerHost(messagesViewModel, navigationAction, callAction, composer, 0)
                return Unit
            }
            6 -> {
                var __composable: ComposableScope = arg1 as ComposableScope
                var backStackEntry: NavBackStackEntry = arg2 as NavBackStackEntry
                composer = arg3 as ComposeComposer
                (arg4 as Number).toInt()
                composer.startReplaceableGroup(1890788296)
                var owner = LocalViewModelStoreOwner.current(composer)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                var creationExtras = ViewModelStoreUtils.createExtras(owner, composer)
                composer.startReplaceableGroup(1729797275)
                var extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // ContactDetailViewModel is requested with the shared owner and extras like every
                // other branch.
                var t0 = ViewModelProviderHelper.get(ContactDetailViewModel::class.java, owner, creationExtras, extras, composer)
                composer.end(false)
                composer.end(false)
                var contactDetailViewModel = t0 as ContactDetailViewModel
                // Call action index 6, rebuilt only when navController is a changed instance or
                // nothing has been stored yet.
                composer.startReplaceGroup(2139192268)
                var callChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedCall: Any? = composer.rememberedValue()
                val empty = ComposerUtils.empty
                if (callChanged || rememberedCall === empty) {
                    rememberedCall = CallActionProvider(this.navController, 6)
                    composer.updateRememberedValue(rememberedCall)
                }
                val callAction = rememberedCall as Function0<Unit>
                composer.end(false)
                composer.startReplaceGroup(2139194472)
                var navigationChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedNavigation: Any? = composer.rememberedValue()
                if (navigationChanged || rememberedNavigation === empty) {
                    // Navigation index 14; the two callbacks each sit in their own replace group.
                    rememberedNavigation = NavigationAction(this.navController, 14)
                    composer.updateRememberedValue(rememberedNavigation)
                }
                val navigationAction = rememberedNavigation as Function1<Any?, Unit>
                composer.end(false)
                // The contact detail screen receives the view model, the call callback and then
                // the navigation callback.
                ContactDetailScreen(contactDetailViewModel, callAction, navigationAction, composer, 0)
                return Unit
            }
            7 -> {
                var __composable: ComposableScope = arg1 as ComposableScope
                var backStackEntry: NavBackStackEntry = arg2 as NavBackStackEntry
                composer = arg3 as ComposeComposer
                (arg4 as Number).toInt()
                composer.startReplaceableGroup(1890788296)
                var owner = LocalViewModelStoreOwner.current(composer)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                var creationExtras = ViewModelStoreUtils.createExtras(owner, composer)
                composer.startReplaceableGroup(1729797275)
                var extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // CallerDetailViewModel backs this destination and is cast after both lookup
                // groups are closed.
                var t0 = ViewModelProviderHelper.get(CallerDetailViewModel::class.java, owner, creationExtras, extras, composer)
                composer.end(false)
                composer.end(false)
                var callerDetailViewModel = t0 as CallerDetailViewModel
                composer.startReplaceGroup(2139209772)
                var callChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedCall: Any? = composer.rememberedValue()
                val empty = ComposerUtils.empty
                if (callChanged || rememberedCall === empty) {
                    // Call action index 7 under the same changed-or-empty rule.
                    rememberedCall = CallActionProvider(this.navController, 7)
                    composer.updateRememberedValue(rememberedCall)
                }
                val callAction = rememberedCall as Function0<Unit>
                composer.end(false)
                composer.startReplaceGroup(2139211976)
                var navigationChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedNavigation: Any? = composer.rememberedValue()
                if (navigationChanged || rememberedNavigation === empty) {
                    // Navigation index 15, reused across compositions while navController stays
                    // the same instance.
                    rememberedNavigation = NavigationAction(this.navController, 15)
                    composer.updateRememberedValue(rememberedNavigation)
                }
                val navigationAction = rememberedNavigation as Function1<Any?, Unit>
                composer.end(false)
                // ServerNameOverwriteScreen gets the caller detail view model with the call and
                // navigation callbacks.
                ServerNameOverwriteScreen(callerDetailViewModel, callAction, navigationAction, composer, 0)
                return Unit
            }
            else -> {
                // Reached for destination 8 and for any code not matched above, negative values
                // included. It shows messagesScreen like branch 0, but it never reads the
                // back-stack entry's arguments.
                var __composable: ComposableScope = arg1 as ComposableScope
                var backStackEntry: NavBackStackEntry = arg2 as NavBackStackEntry
                composer = arg3 as ComposeComposer
                (arg4 as Number).toInt()
                composer.startReplaceableGroup(1890788296)
                var owner = LocalViewModelStoreOwner.current(composer)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                var creationExtras = ViewModelStoreUtils.createExtras(owner, composer)
                composer.startReplaceableGroup(1729797275)
                var extras: CreationExtras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // Same NewMessageViewModel class as branch 0, fetched through the same two-group
                // lookup.
                var t0 = ViewModelProviderHelper.get(NewMessageViewModel::class.java, owner, creationExtras, extras, composer)
                composer.end(false)
                composer.end(false)
                var newMessageViewModel = t0 as NewMessageViewModel
                composer.startReplaceGroup(2139224012)
                var callChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedCall: Any? = composer.rememberedValue()
                val empty = ComposerUtils.empty
                if (callChanged || rememberedCall === empty) {
                    // Call action index 8 here against index 1 in branch 0, so the two message
                    // routes keep separate callbacks.
                    rememberedCall = CallActionProvider(this.navController, 8)
                    composer.updateRememberedValue(rememberedCall)
                }
                val callAction = rememberedCall as Function0<Unit>
                composer.end(false)
                composer.startReplaceGroup(2139226605)
                var navigationChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedNavigation: Any? = composer.rememberedValue()
                if (navigationChanged || rememberedNavigation === empty) {
                    rememberedNavigation = NavigationAction(this.navController, 16)
                    composer.updateRememberedValue(rememberedNavigation)
                }
                val navigationAction = rememberedNavigation as Function1<Any?, Unit>
                composer.end(false)
                // Where branch 0 passes a UiActionRunner carrying forwardBody, this branch passes
                // a second NavigationAction with index 17. Because that action captures only
                // navController, it is rebuilt only when the controller changes.
                composer.startReplaceGroup(2139235028)
                var secondNavigationChanged: Boolean = composer.changedInstance(this.navController)
                var rememberedSecondNavigation: Any? = composer.rememberedValue()
                if (secondNavigationChanged || rememberedSecondNavigation === empty) {
                    rememberedSecondNavigation = NavigationAction(this.navController, 17)
                    composer.updateRememberedValue(rememberedSecondNavigation)
                }
                val secondNavigationAction = rememberedSecondNavigation as Function1<Any?, Unit>
                composer.end(false)
                // null takes the place of the decoded forwarded body that branch 0 passes.
                messagesScreen(newMessageViewModel, callAction, navigationAction, secondNavigationAction, null, composer, 24584)
                return Unit
            }
        }
    }
}
