/*
 * Implements many small callbacks in one Function1 class, where the constructor-set variant picks
 * the branch that invoke runs and the three captured values are cast to that branch's types.
 * Variant 0 registers the navigation host's destinations and route arguments. Variants 1, 2 and 6
 * scroll a letter grid or fill lazy lists. Variants 3 and 7 attach lifecycle observers and return
 * a handle. Variants 4, 5 and 8 update captured MutableState objects after a callback or an
 * activity result. Every other variant checks a phone number against three collections and returns
 * a Boolean.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.async.launch
import app.builders.NavArgumentBuilderFactory
import app.callbacks.MultiFunction
import app.common.DisposableHandle
import app.ui.lists.IndexedKey
import app.common.MessageListItem
import app.composables.ComposableLambda
import app.contacts.ScrollToIndexJob
import app.contacts.ItemContentType as ItemKeyLookup
import app.contacts.permissions.PermissionUtils
import app.contacts.text.DialerUi
import kotlinx.coroutines.CoroutineScope
import app.blocking.ContactPhoneEntry
import app.blocking.CallHistoryRecord
import app.ui.keys.KeySelector
import androidx.compose.foundation.lazy.LazyListScope
import app.lazylist.LetterGridState
import app.messages.PermissionResumeObserver
import app.messages.ConversationViewModel
import app.messages.MessageItemContent
import app.messages.MessageThreadUiState
import app.messages.MessagesViewModel
import androidx.navigation.NamedNavArgument
import app.navgraph.NavArgumentDefault
import app.navgraph.NavController
import androidx.navigation.NavGraphBuilder
import app.navgraph.NavType
import app.navhost.composable
import app.navigation.Routes
import androidx.activity.result.ActivityResult
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.util.StateHelpers
import app.ui.DestinationContent as RouteContent

// Function object whose body is chosen by [variant]; the meaning of the captured values depends on it.
class ComposeLambda : Function1<Any?, Any?> {
    /**
     * Selects the branch in invoke; any value outside 0 to 8 falls through to the phone-number
     * check rather than failing.
     */
    val variant: Int
    /**
     * The captures are set once and never cast until invoke runs, so a value of the wrong type for
     * its variant raises ClassCastException at call time, not at construction.
     */
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(first: Any?, second: Any?, third: Any?, variant: Int) {
        // Stores the captures in the order they were passed, so first is the first argument.
        this.variant = variant
        this.first = first
        this.second = second
        this.third = third
    }

    // Same captures, with the first two values passed in swapped order
    @Suppress("UNUSED_PARAMETER")
    constructor(second: Any?, first: Any?, third: Any?, variant: Int, swapped: Boolean) {
        // The swapped flag is never read and only picks this overload, so ComposeLambda(a, b, c,
        // 3, true) stores a in second and b in first.
        this.variant = variant
        this.second = second
        this.first = first
        this.third = third
    }

    /**
     * p1's type depends on the variant; the result is Unit for most variants, a DisposableHandle
     * for 3 and 7, and a Boolean for the fallback branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                // Registers every destination of the navigation host
                val builder = p1 as NavGraphBuilder
                // The search destination captures the query, the back callback and the controller,
                // while the other destinations below capture only the controller plus a
                // RouteContent selector.
                val searchRoute = Routes.Search.route
                val query = first as String
                val onBack = second as Function0<Unit>
                val navController = third as NavController
                builder.composable(
                    route = searchRoute,
                    content = ComposableLambda(705159922, SearchDestination(query, onBack, navController), true)
                )
                builder.composable(
                    route = Routes.Contacts.route,
                    content = ComposableLambda(251329947, RouteContent(navController, 4), true)
                )
                builder.composable(
                    route = Routes.Dialer.route,
                    content = ComposableLambda(2130856570, RouteContent(navController, 5), true)
                )
                builder.composable(route = Routes.Settings.route, content = SettingsRouteContent.content)

                // contactId and threadId take idType and every other argument takes stringType;
                // each type is read back from its builder, falling back to stringType if that read
                // returns null.
                val idType = NavType.idType
                // Each route argument gets its own NavArgumentBuilderFactory(29).builder call, so
                // setting the type for one argument happens on a separately obtained builder.
                val contactIdBuilder = NavArgumentBuilderFactory(29).builder
                contactIdBuilder.type = idType
                val stringType = NavType.stringType
                val contactIdType = contactIdBuilder.type ?: stringType
                // The placeholder in the route string and the NamedNavArgument name are the same
                // text; renaming one without the other breaks the link between them.
                builder.composable(
                    route = "contact_detail/{contactId}",
                    arguments = listOf(NamedNavArgument("contactId", NavArgumentDefault(contactIdType))),
                    content = ComposableLambda(1594942520, RouteContent(navController, 6), true)
                )

                val callerNumberBuilder = NavArgumentBuilderFactory(29).builder
                callerNumberBuilder.type = stringType
                val callerNumberType = callerNumberBuilder.type ?: stringType
                builder.composable(
                    route = "unknown_caller/{phoneNumber}",
                    arguments = listOf(NamedNavArgument("phoneNumber", NavArgumentDefault(callerNumberType))),
                    content = ComposableLambda(-820498153, RouteContent(navController, 7), true)
                )
                builder.composable(
                    route = "new_message",
                    content = ComposableLambda(1059028470, RouteContent(navController, 8), true)
                )

                val forwardBodyBuilder = NavArgumentBuilderFactory(29).builder
                forwardBodyBuilder.type = stringType
                val forwardBodyType = forwardBodyBuilder.type ?: stringType
                builder.composable(
                    route = "new_message/forward/{forwardBody}",
                    arguments = listOf(NamedNavArgument("forwardBody", NavArgumentDefault(forwardBodyType))),
                    content = ComposableLambda(-1356412203, RouteContent(navController, 0), true)
                )

                val threadIdBuilder = NavArgumentBuilderFactory(29).builder
                threadIdBuilder.type = idType
                val threadIdType = threadIdBuilder.type ?: stringType
                builder.composable(
                    route = "message_thread/{threadId}",
                    arguments = listOf(NamedNavArgument("threadId", NavArgumentDefault(threadIdType))),
                    content = ComposableLambda(523114420, RouteContent(navController, 1), true)
                )

                val composeNumberBuilder = NavArgumentBuilderFactory(29).builder
                composeNumberBuilder.type = stringType
                val composeNumberType = composeNumberBuilder.type ?: stringType
                builder.composable(
                    route = "message_compose/{phoneNumber}",
                    arguments = listOf(NamedNavArgument("phoneNumber", NavArgumentDefault(composeNumberType))),
                    content = ComposableLambda(-1892326253, RouteContent(navController, 2), true)
                )

                val forwardNumberBuilder = NavArgumentBuilderFactory(29).builder
                forwardNumberBuilder.type = stringType
                val forwardNumberType = forwardNumberBuilder.type ?: stringType
                // This route has two placeholders, so the phoneNumber argument is built first and
                // listed before forwardBody, following their order in the route.
                val forwardNumberArgument = NamedNavArgument("phoneNumber", NavArgumentDefault(forwardNumberType))
                val forwardTextBuilder = NavArgumentBuilderFactory(29).builder
                forwardTextBuilder.type = stringType
                val forwardTextType = forwardTextBuilder.type ?: stringType
                builder.composable(
                    route = "message_compose/{phoneNumber}/forward/{forwardBody}",
                    arguments = listOf(
                        forwardNumberArgument,
                        NamedNavArgument("forwardBody", NavArgumentDefault(forwardTextType))
                    ),
                    content = ComposableLambda(-1042758873, RouteContent(navController, 3), true)
                )
                // All destinations are added during this one call; registering them again means
                // invoking the lambda again with a builder.
                return Unit
            }
            1 -> {
                val letter = p1 as String
                // A letter missing from the map gives null, so no scroll is started; for example,
                // with map {"A" to 0, "B" to 12}, "B" scrolls to index 12 and "C" does nothing.
                val index = (first as Map<String, Int>).get(letter) as Int?
                if (index != null) {
                    val listState = third as LetterGridState
                    // Each call with a known letter launches a new coroutine in the captured
                    // scope; no earlier scroll job is cancelled here.
                    val job = ScrollToIndexJob(listState, index)
                    (second as CoroutineScope).launch(block = job)
                }
                return Unit
            }
            2 -> {
                val lazyListScope = p1 as LazyListScope
                val uiState = first as MutableState<*>
                // The message list is read from uiState.value when the lambda runs, so the item
                // count and keys follow the state at that moment.
                val messages = (uiState.value as MessageThreadUiState).messages
                val keySelector = KeySelector(6)
                val size = messages.size
                // Keys and content types are both derived from the same messages list that
                // supplies the size, so the three stay consistent for each index.
                val key = IndexedKey(keySelector, 23, messages)
                val contentType = ItemKeyLookup(2, messages)
                val params = third as ConversationViewModel
                val onItemClick = second as Function1<Any?, Any?>
                // The item content captures the same uiState, the click callback and the view
                // model, so each row can read and change shared thread state.
                val itemContent = MessageItemContent(messages, onItemClick, params, uiState)
                lazyListScope.items(size, key, contentType, ComposableLambda(-1091073711, itemContent, true))
                return Unit
            }
            3 -> {
                // Only checked for type; the scope itself is not used.
                p1 as DisposableEffectScope
                val viewModel = second as MessagesViewModel
                val context = third as Context
                // The observer is built from the view model and context, and it is added to the
                // lifecycle before the handle is returned.
                val observer = PermissionResumeObserver(viewModel, context, 0)
                val lifecycleOwner = first as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                // The returned handle is given the same lifecycle owner and observer that were
                // just registered.
                return DisposableHandle(lifecycleOwner, 4, observer)
            }
            4 -> {
                // The Boolean value is ignored, so true and false run the same three steps.
                p1 as Boolean
                (second as Function0<*>).invoke()
                (first as MutableState<Boolean>).value = true
                // Order is callback first, then the flag set to true, then the int state updated
                // through StateHelpers.
                StateHelpers.update(third as MutableIntState)
                return Unit
            }
            5 -> {
                val activityResult = p1 as ActivityResult
                (second as Function0<*>).invoke()
                // -1 is RESULT_OK
                if (activityResult.resultCode != -1) {
                    // The flag is set only when the result is not OK and the permission is still
                    // missing; for example, resultCode 0 without permission sets it, while
                    // resultCode -1 leaves it unchanged.
                    if (!PermissionUtils.hasPermissions(first as Context)) {
                        (third as MutableState<Boolean>).value = true
                    }
                }
                return Unit
            }
            6 -> {
                val lazyListScope = p1 as LazyListScope
                val keySelector = MultiFunction(29)
                val items = second as List<*>
                val size = items.size
                val key = IndexedKey(keySelector, 26, items)
                val contentType = ItemKeyLookup(5, items)
                val contactName = first as String
                val onMessageClick = third as Function1<Any?, Any?>
                val itemContent = MessageListItem(items, contactName, onMessageClick, 2)
                lazyListScope.items(size, key, contentType, ComposableLambda(-632812321, itemContent, true))
                return Unit
            }
            7 -> {
                p1 as DisposableEffectScope
                val context = second as Context
                val state = third as MutableState<*>
                val observer = PermissionResumeObserver(context, state)
                val lifecycleOwner = first as LifecycleOwner
                lifecycleOwner.lifecycle.addObserver(observer)
                return DisposableHandle(lifecycleOwner, 6, observer)
            }
            8 -> {
                val activityResult = p1 as ActivityResult
                // The permission state is refreshed on every result, so it can become true even
                // when the activity was cancelled.
                val granted = PermissionUtils.hasPermissions(first as Context)
                val permissionState = second as MutableState<Boolean>
                permissionState.value = granted
                // -1 is RESULT_OK
                if (activityResult.resultCode != -1 && !permissionState.value) {
                    (third as MutableState<Boolean>).value = true
                }
                return Unit
            }

            else -> {
                // True only when the number matches none of the given collections
                val phone = p1 as String
                // The three collections are scanned in this order: first the set, then the contact
                // entries, then the call records.
                val deletedPhone = first as Set<String>
                val contactNumbers = second as List<ContactPhoneEntry>
                val blockedNumbers = third as List<CallHistoryRecord>
                run {
                    val iterator = deletedPhone.iterator()
                    while (true) {
                        if (iterator.hasNext()) {
                            val threadPhone = iterator.next()
                            // Equality uses DialerUi.numbersEquivalent rather than string
                            // comparison, and the first match returns false right away without
                            // scanning the rest.
                            if (DialerUi.numbersEquivalent(threadPhone, phone)) {
                                return false
                            }
                            continue
                        } else {
                            break
                        }
                    }
                }
                run {
                    val iterator = contactNumbers.iterator()
                    while (true) {
                        if (iterator.hasNext()) {
                            // Only the number field of each contact entry is compared.
                            val threadPhone = iterator.next().number
                            if (DialerUi.numbersEquivalent(threadPhone, phone)) {
                                return false
                            }
                            continue
                        } else {
                            break
                        }
                    }
                }
                run {
                    val iterator = blockedNumbers.iterator()
                    while (true) {
                        if (iterator.hasNext()) {
                            // Only the number field of each call record is compared.
                            val threadPhone = iterator.next().number
                            if (DialerUi.numbersEquivalent(threadPhone, phone)) {
                                return false
                            }
                            continue
                        } else {
                            break
                        }
                    }
                }
                // Reached only when no scan found a match, which includes the case where all three
                // collections are empty.
                return true
            }
        }
    }
}
