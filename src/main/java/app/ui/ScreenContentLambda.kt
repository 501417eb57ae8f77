/*
 * Draws one of eleven screen fragments from a single invoke, choosing the branch by caseIndex and
 * reading that branch's two inputs from firstArg and secondArg, which each branch casts to the
 * type it expects. The two constructors fill the same three fields. The MainActivity constructor
 * fixes caseIndex at 10, which leads to the else branch. Every branch casts p1 to the composer and
 * p2 to its flag bits, then either skips or builds its content. Callbacks handed to child
 * composables are read back through composer.J and rebuilt only when that read equals emptyMarker
 * or the branch's h or f test on the captured inputs returns true, so repeated calls can pass the
 * same lambda objects.
 */
package app.ui

import D0.L_2
import G.M_2
import G.N1_2
import G.O_2
import G.P1_2
import G.m2_2
import G.u2_2
import G.v2_2
import J.V_2
import J.X0_2
import J.b0_2
import J.m0_2
import androidx.compose.foundation.layout.FillElement
import androidx.lifecycle.Y_2
import androidx.lifecycle.e0_2
import b3.D
import app.calls.state.ActiveCallState as CallInfo
import app.calls.state.CallStateManager as CallStateHolder
import callerinfo.BadgeIcons
import app.callblock.UnknownCallerUiState as CallerInfoUiState
import app.callblock.CallerDetailViewModel as CallerInfoViewModel
import callerinfo.StateCallbackAction
import com.lannedor.app.MainActivity
import com.lannedor.app.ui.incall.InCallActivity
import common.CommonViews
import components.Components
import app.contacts.FlagSetter
import contacts.ContactFormComposables
import app.contacts.ContactDetailUiState as ContactFormState
import app.contacts.ContactsUiState
import app.contacts.ContactsViewModel
import app.contacts.EditorFlagAction as ContactsViewModelActions
import contacts.ResultListContent
import headers.Headers
import incall.ActivityDisposeEffect
import incall.CallIdEffect
import incall.InCallContent
import incall.InCallViewModel
import incall.LoadNumberEffect
import main.MainContent
import app.messages.MessageThreadUiState as ConversationUiState
import app.messages.ConversationViewModel
import app.messages.MessagesUiState
import app.messages.MessagesViewModel
import app.messages.MessagesViewModelActions
import app.messages.NewMessageUiState as RecipientSearchState
import app.contacts.model.ContactEntry
import app.navigation.Routes
import r.K_2
import s0.F_2
import app.prefs.TextSize as TextScale
import theme.Themes

// Composable content of several screens; caseIndex selects which one is drawn.
class ScreenContentLambda : o3.e_2 {

    /**
     * First input of the chosen branch. Its runtime type must match that branch's cast: b0_2 for
     * cases 0, 4, 5, 7, 8, 9 and the else branch, R.a_2 for case 1, String for case 2,
     * J.MutableState for case 3 and String? for case 6. Pairing it with the wrong caseIndex fails
     * with ClassCastException inside invoke.
     */
    @JvmField
    val firstArg: Any?
    @JvmField
    val secondArg: Any?
    @JvmField
    val caseIndex: Int

    // Main activity content
    constructor(value: b0_2, activity: MainActivity) {
        // The fixed 10 sends invoke to the else branch. The holder stored here is read as Boolean?
        // for ScreenTheme, and the activity is handed to MainContent.
        caseIndex = 10
        firstArg = value
        secondArg = activity
    }

    /**
     * Parameters come in the order secondArg, caseIndex, firstArg, which differs from the field
     * order. A call that swaps the two Any? arguments still compiles, but the branch casts then
     * fail at run time.
     */
    constructor(secondArg: Any?, caseIndex: Int, firstArg: Any?) {
        this.caseIndex = caseIndex
        this.secondArg = secondArg
        this.firstArg = firstArg
    }

    /**
     * All branches take p1 as the composer and p2 as the flags. The result is unit in every case,
     * so this is called only for its effect on the composer.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Values shared by the branches: the base modifier used by cases 1, 2 and 9, the null
        // subtitle for case 4, the marker that slot reads are compared against with ===, and the
        // unit that is returned.
        val modifierCompanion = V.n_2.a
        val noSubtitle: String? = null
        val emptyMarker: V_2 = J.l_2.a
        val unit = D.a
        // Every case skips its content when nothing changed and the composer may skip.
        when (caseIndex) {
            0 -> { // Tab icon with the badge count of its tab
                val composer = p1 as J.p_2
                // Only the low two bits of p2 matter here. For p2 = 2 or 6, the masked value is 2,
                // so the branch skips if composer.A() is also true. For p2 = 3, the masked value
                // is 3, so the branch always draws, and A() is not called because &&
                // short-circuits.
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.O()
                } else {
                    val currentTab = secondArg as Routes
                    val ordinal = currentTab.ordinal
                    val badges: X0_2 = firstArg as b0_2
                    val count: Int
                    // The ordinal picks the counter. Ordinal 0 shows missedCalls and ordinal 2
                    // shows unreadMessages. Any other tab, for example ordinal 1, gets 0, and
                    // badges.value is not cast at all in that case.
                    if (ordinal != 0) {
                        if (ordinal != 2) {
                            count = 0
                        } else {
                            count = (badges.value as BottomBarBadgeState).unreadMessages
                        }
                    } else {
                        count = (badges.value as BottomBarBadgeState).missedCalls
                    }
                    // The label is resolved from the tab's titleRes. TabIcon gets it together with
                    // the tab icon and the count chosen above.
                    val label = c1.c_2.p(currentTab.titleRes, composer)
                    BadgeIcons.TabIcon(currentTab.icon, label, count, composer, 0)
                }
            }
            1 -> { // Box with padding around the given content
                val composer = p1 as J.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.O()
                } else {
                    // The modifier combines the base modifier with the K_2 from secondArg, and
                    // r.o_2.e builds the measure policy from V.b_2.e and false.
                    val modifier = androidx.compose.foundation.layout.b_2.f(modifierCompanion, secondArg as K_2)
                    val measurePolicy: F_2 = r.o_2.e(V.b_2.e, false)
                    val compositeKeyHash = composer.P
                    val localMap: m0_2 = composer.m()
                    val materialized = V.a_2.d(composer, modifier)
                    val constructor = u0.j_2.b
                    // Between X() and the closing p(true), l receives the constructor when
                    // composer.O is true, and g0 is called otherwise. The measure policy, local
                    // map and materialized modifier are then passed to J.d_2.T with the matching
                    // u0.j_2 setters.
                    composer.X()
                    if (composer.O) {
                        composer.l(constructor)
                    } else {
                        composer.g0()
                    }
                    J.d_2.T(composer, measurePolicy, u0.j_2.f)
                    J.d_2.T(composer, localMap, u0.j_2.e)
                    val setCompositeKeyHash = u0.j_2.g
                    // The key hash goes to A.q_2.t only when composer.O is true or the value read
                    // through composer.J() differs from compositeKeyHash. An unchanged hash on a
                    // later call is not passed again.
                    if (composer.O || composer.J() != compositeKeyHash) {
                        A.q_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    J.d_2.T(composer, materialized, u0.j_2.d)
                    (firstArg as R.a_2).invoke(composer, 0)
                    composer.p(true)
                }
            }
            2 -> { // Title, followed by a subtitle when one is present
                val composer = p1 as J.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.O()
                } else {
                    val currentTitle = firstArg as String
                    val subtitle = secondArg as String?
                    if (subtitle != null && !w3.n_2.O(subtitle)) {
                        // Each branch passes a different key to T and ends with p(false). The
                        // two-line branch also calls p(true) for its column just before that
                        // p(false), so the calls stay paired.
                        composer.T(935851014)
                        // The column policy comes from r.s_2.a with r.k_2.c and V.b_2.q. The
                        // layout is then built in the same order as in case 1, but with the base
                        // modifier and no extra padding.
                        val columnPolicy = r.s_2.a(r.k_2.c, V.b_2.q, composer, 0)
                        val compositeKeyHash = composer.P
                        val localMap: m0_2 = composer.m()
                        val materialized = V.a_2.d(composer, modifierCompanion)
                        val constructor = u0.j_2.b
                        composer.X()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.g0()
                        }
                        J.d_2.T(composer, columnPolicy, u0.j_2.f)
                        J.d_2.T(composer, localMap, u0.j_2.e)
                        val setCompositeKeyHash = u0.j_2.g
                        if (composer.O || composer.J() != compositeKeyHash) {
                            A.q_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        J.d_2.T(composer, materialized, u0.j_2.d)
                        Headers.SectionTitle(currentTitle, composer, 0)
                        // Text style and colour are read through composer.k from v2_2.a and O_2.a,
                        // taking fields k and s of the results. The remaining m2_2.b parameters
                        // are passed as null, 0, 0L or false.
                        val textStyle: L_2 = (composer.k(v2_2.a) as u2_2).k
                        val textColor = (composer.k(O_2.a) as M_2).s
                        m2_2.b(
                            subtitle, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            textStyle, composer, 0, 0, 65530
                        )
                        composer.p(true)
                        composer.p(false)
                    } else {
                        composer.T(935762075)
                        Headers.SectionTitle(currentTitle, composer, 0)
                        composer.p(false)
                    }
                }
            }
            3 -> { // Floating action button
                val composer = p1 as J.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.O()
                } else {
                    // FlagSetter is built from firstArg and 3 only when the slot read equals
                    // emptyMarker. There is no h or f test here, so later calls reuse the instance
                    // built with the first MutableState.
                    composer.T(2098652368)
                    var remembered = composer.J()
                    if (remembered === emptyMarker) {
                        remembered = FlagSetter(firstArg as J.MutableState, 3)
                        composer.d0(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.p(false)
                    // The button is enabled only while the form state's isSaving is false, and it
                    // shows ContactFormComposables.cancelLabel.
                    P1_2.f(
                        onClick, null, !(secondArg as ContactFormState).isSaving, null, null, null, null, null, null,
                        ContactFormComposables.cancelLabel, composer, 805306374, 506
                    )
                }
            }
            4 -> { // Contacts header with search field
                val composer = p1 as J.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.O()
                } else {
                    val title = c1.c_2.p(com.lannedor.app.R.string.contacts_title, composer)
                    composer.T(-1717460494)
                    val state: X0_2 = firstArg as b0_2
                    // While searching, the subtitle is noSubtitle, which is null. Otherwise it is
                    // contacts_count formatted with contactCount as its single argument; a count
                    // of 12, for example, is passed as arrayOf(12).
                    val subtitle = if (!(state.value as ContactsUiState).isSearching) {
                        c1.c_2.q(
                            com.lannedor.app.R.string.contacts_count,
                            arrayOf<Any>((state.value as ContactsUiState).contactCount),
                            composer
                        )
                    } else {
                        noSubtitle
                    }
                    composer.p(false)
                    // string2 and string3 both come from search_contacts, so the two text
                    // parameters of SearchHeader receive the same text.
                    val string2 = c1.c_2.p(com.lannedor.app.R.string.search_contacts, composer)
                    val string3 = c1.c_2.p(com.lannedor.app.R.string.search_contacts, composer)
                    val isSearching = (state.value as ContactsUiState).isSearching
                    val query = (state.value as ContactsUiState).query
                    // Each of the three callbacks uses its own T key and is rebuilt when
                    // composer.h returns true for the view model or the slot read equals
                    // emptyMarker. The two ContactsViewModelActions instances differ only by mode
                    // 0 or 1.
                    composer.T(-1717443844)
                    val viewModel = secondArg as ContactsViewModel
                    val changed1 = composer.h(viewModel)
                    var remembered1 = composer.J()
                    if (changed1 || remembered1 === emptyMarker) {
                        remembered1 = ContactsViewModelActions(viewModel, 0)
                        composer.d0(remembered1)
                    }
                    val onStartSearch = remembered1 as Function0<*>
                    composer.p(false)
                    composer.T(-1717441393)
                    val changed2 = composer.h(viewModel)
                    var remembered2 = composer.J()
                    if (changed2 || remembered2 === emptyMarker) {
                        remembered2 = viewModel::onQueryChange
                        composer.d0(remembered2)
                    }
                    val onQueryChange = remembered2 as Function1<String, *>
                    composer.p(false)
                    composer.T(-1717439523)
                    val changed3 = composer.h(viewModel)
                    var remembered3 = composer.J()
                    if (changed3 || remembered3 === emptyMarker) {
                        remembered3 = ContactsViewModelActions(viewModel, 1)
                        composer.d0(remembered3)
                    }
                    val onCloseSearch = remembered3 as Function0<*>
                    composer.p(false)
                    // SearchHeader receives the title, the optional subtitle, the two search
                    // strings, the searching flag, the query and the three cached callbacks, in
                    // that order.
                    Headers.SearchHeader(
                        title, null, subtitle, null, true, string2, string3, isSearching, query, onStartSearch,
                        onQueryChange, onCloseSearch, composer, 24576, 0, 10
                    )
                }
            }
            5 -> { // Caller actions bound to the view model
                val composer = p1 as J.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.O()
                } else {
                    val state: X0_2 = firstArg as b0_2
                    val isFavorite = (state.value as CallerInfoUiState).isFavorite
                    // Five view model method references are cached the same way, each under its
                    // own T key and followed by p(false). Each is rebuilt when composer.h returns
                    // true for the view model or the slot read equals emptyMarker.
                    composer.T(-842339715)
                    val viewModel = secondArg as CallerInfoViewModel
                    val changed1 = composer.h(viewModel)
                    var remembered1 = composer.J()
                    if (changed1 || remembered1 === emptyMarker) {
                        remembered1 = viewModel::toggleFavorite
                        composer.d0(remembered1)
                    }
                    val onToggleFavorite = remembered1 as () -> Unit
                    composer.p(false)
                    composer.T(-842337989)
                    val changed2 = composer.h(viewModel)
                    var remembered2 = composer.J()
                    if (changed2 || remembered2 === emptyMarker) {
                        remembered2 = viewModel::lookupCaller
                        composer.d0(remembered2)
                    }
                    val onLookupCaller = remembered2 as () -> Unit
                    composer.p(false)
                    composer.T(-842336134)
                    val changed3 = composer.h(viewModel)
                    var remembered3 = composer.J()
                    if (changed3 || remembered3 === emptyMarker) {
                        remembered3 = viewModel::blockNumber
                        composer.d0(remembered3)
                    }
                    val onBlockNumber = remembered3 as () -> Unit
                    composer.p(false)
                    composer.T(-842334244)
                    val changed4 = composer.h(viewModel)
                    var remembered4 = composer.J()
                    if (changed4 || remembered4 === emptyMarker) {
                        remembered4 = viewModel::unblockNumber
                        composer.d0(remembered4)
                    }
                    val onUnblockNumber = remembered4 as () -> Unit
                    composer.p(false)
                    composer.T(-842332423)
                    val changed5 = composer.h(viewModel)
                    var remembered5 = composer.J()
                    if (changed5 || remembered5 === emptyMarker) {
                        remembered5 = viewModel::flagAsSpam
                        composer.d0(remembered5)
                    }
                    val onFlagAsSpam = remembered5 as () -> Unit
                    composer.p(false)
                    val isBlocked = (state.value as CallerInfoUiState).isBlocked
                    // showLookup is true only when no lookup is running and candidateNames is
                    // empty. canFlagSpam is true only when isSpam and isFlaggingSpam are both
                    // false; isSpam = true, for example, gives false whatever isFlaggingSpam
                    // holds.
                    val showLookup = !(state.value as CallerInfoUiState).isLookingUp &&
                        (state.value as CallerInfoUiState).candidateNames.isEmpty()
                    val canFlagSpam = !(state.value as CallerInfoUiState).isSpam &&
                        !(state.value as CallerInfoUiState).isFlaggingSpam
                    val isSpam = (state.value as CallerInfoUiState).isSpam
                    // The callbacks are positional: favourite toggle, block, unblock and flag come
                    // first. The lookup callback follows the blocked flag, the show-lookup flag
                    // and two nulls.
                    Components.CallerActions(
                        isFavorite,
                        onToggleFavorite,
                        onBlockNumber,
                        onUnblockNumber,
                        onFlagAsSpam,
                        isBlocked,
                        showLookup,
                        null,
                        null,
                        onLookupCaller,
                        canFlagSpam,
                        isSpam,
                        composer,
                        0,
                        0,
                        384
                    )
                }
            }
            6 -> { // In-call screen: view model, preference state and call effects
                val composer = p1 as J.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.O()
                } else {
                    // The owner comes from v1.b_2.a. If it is null, the branch throws
                    // IllegalStateException before any state is read or any effect is set up.
                    composer.U(1890788296)
                    val owner: e0_2 = v1.b_2.a(composer)
                        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    val factory = c3.m_2.w(owner, composer)
                    composer.U(1729797275)
                    // An owner that is an androidx.lifecycle.j_2 supplies its own extras through
                    // a(), and any other owner uses u1.a_2.b. b0.h_2.q then receives the
                    // InCallViewModel class, the owner, the factory and these extras.
                    val extras = if (owner is androidx.lifecycle.j_2) owner.a() else u1.a_2.b
                    val viewModel: Y_2 = b0.h_2.q(InCallViewModel::class.java, owner, factory, extras, composer)
                    composer.p(false)
                    composer.p(false)
                    val callViewModel = viewModel as InCallViewModel
                    val activity = secondArg as InCallActivity
                    // c1.b_2.i gets the preference sources with false and TextScale.Normal.
                    // callInfo and uiState are read from the call state holder and the view model
                    // through c1.b_2.k.
                    val darkTheme: X0_2 = c1.b_2.i(activity.appPreferences.darkTheme, false, composer)
                    val textScale: X0_2 = c1.b_2.i(activity.appPreferences.textScale, TextScale.Normal, composer)
                    val callInfo: b0_2 = c1.b_2.k(CallStateHolder.callInfo, composer)
                    val uiState: b0_2 = c1.b_2.k(callViewModel.uiState, composer)
                    // The current call's number takes precedence, and firstArg is used only when
                    // that number is null. For example, callInfo.number = null with firstArg set
                    // yields firstArg, while a non-null number ignores firstArg.
                    val number = (callInfo.value as CallInfo).number ?: firstArg as String?
                    composer.T(-938251878)
                    // LoadNumberEffect is rebuilt when composer.f returns true for number or
                    // composer.h returns true for the view model. Both calls run every time
                    // because Boolean or does not short-circuit. J.d_2.f then receives number and
                    // this effect.
                    val changed1 = composer.f(number) or composer.h(callViewModel)
                    var remembered1 = composer.J()
                    if (changed1 || remembered1 === emptyMarker) {
                        remembered1 = LoadNumberEffect(callViewModel, null, number)
                        composer.d0(remembered1)
                    }
                    val loadNumber = remembered1 as Function2<*, *, *>
                    composer.p(false)
                    J.d_2.f(composer, number, loadNumber)
                    composer.T(-938246167)
                    // ActivityDisposeEffect depends only on the activity, and J.d_2.d receives it
                    // with unit as its first argument.
                    val changed2 = composer.h(activity)
                    var remembered2 = composer.J()
                    if (changed2 || remembered2 === emptyMarker) {
                        remembered2 = ActivityDisposeEffect(activity, 0)
                        composer.d0(remembered2)
                    }
                    val activityEffect = remembered2 as Function1<*, *>
                    composer.p(false)
                    J.d_2.d(unit, activityEffect, composer)
                    val callId = (callInfo.value as CallInfo).callId
                    composer.T(-938239731)
                    // CallIdEffect captures the callInfo holder rather than callId, and is rebuilt
                    // when f returns true for callInfo or h returns true for the activity. J.d_2.f
                    // gets callId as its first argument.
                    val changed3 = composer.f(callInfo) or composer.h(activity)
                    var remembered3 = composer.J()
                    if (changed3 || remembered3 === emptyMarker) {
                        remembered3 = CallIdEffect(activity, callInfo, null)
                        composer.d0(remembered3)
                    }
                    val callIdEffect = remembered3 as Function2<*, *, *>
                    composer.p(false)
                    J.d_2.f(composer, callId, callIdEffect)
                    // The theme gets the dark-theme value as Boolean? and the text scale.
                    // InCallContent, wrapped by R.f_2.b, receives the number, the activity and
                    // both state holders.
                    Themes.InCallTheme(
                        darkTheme.value as Boolean?,
                        textScale.value as TextScale,
                        R.f_2.b(181698679, InCallContent(number, activity, uiState, callInfo), composer),
                        composer,
                        384
                    )
                }
            }
            7 -> { // Message compose bar
                val composer = p1 as J.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.O()
                } else {
                    val state: X0_2 = firstArg as b0_2
                    // The send control's enabled flag, passed fourth to ComposeBar, is the
                    // negation of isSending.
                    val composeText = (state.value as ConversationUiState).composeText
                    // onComposeTextChange and sendMessage are cached as method references per view
                    // model, following the same rebuild rule as in cases 4 and 5.
                    composer.T(-1337445019)
                    val viewModel = secondArg as ConversationViewModel
                    val changed1 = composer.h(viewModel)
                    var remembered1 = composer.J()
                    if (changed1 || remembered1 === emptyMarker) {
                        remembered1 = viewModel::onComposeTextChange
                        composer.d0(remembered1)
                    }
                    val onTextChange = remembered1 as (Any?) -> Any?
                    composer.p(false)
                    composer.T(-1337443203)
                    val changed2 = composer.h(viewModel)
                    var remembered2 = composer.J()
                    if (changed2 || remembered2 === emptyMarker) {
                        remembered2 = viewModel::sendMessage
                        composer.d0(remembered2)
                    }
                    val onSend = remembered2 as () -> Any?
                    composer.p(false)
                    CommonViews.ComposeBar(
                        composeText,
                        onTextChange,
                        onSend,
                        !(state.value as ConversationUiState).isSending,
                        composer,
                        0
                    )
                }
            }
            8 -> { // Messages search bar
                val composer = p1 as J.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.O()
                } else {
                    // The start-search callback is cached before state is read. All three
                    // callbacks follow the rule of case 4, using MessagesViewModelActions modes 0
                    // and 1.
                    composer.T(-1947990319)
                    val viewModel = secondArg as MessagesViewModel
                    val changed1 = composer.h(viewModel)
                    var remembered1 = composer.J()
                    if (changed1 || remembered1 === emptyMarker) {
                        remembered1 = MessagesViewModelActions(viewModel, 0)
                        composer.d0(remembered1)
                    }
                    val onStartSearch = remembered1 as () -> Any?
                    composer.p(false)
                    val state: X0_2 = firstArg as b0_2
                    val isSearchActive = (state.value as MessagesUiState).isSearchExpanded
                    val searchQuery = (state.value as MessagesUiState).searchQuery
                    composer.T(-1947984278)
                    val changed2 = composer.h(viewModel)
                    var remembered2 = composer.J()
                    if (changed2 || remembered2 === emptyMarker) {
                        remembered2 = viewModel::onSearchQueryChange
                        composer.d0(remembered2)
                    }
                    val onQueryChange = remembered2 as (Any?) -> Any?
                    composer.p(false)
                    composer.T(-1947982222)
                    val changed3 = composer.h(viewModel)
                    var remembered3 = composer.J()
                    if (changed3 || remembered3 === emptyMarker) {
                        remembered3 = MessagesViewModelActions(viewModel, 1)
                        composer.d0(remembered3)
                    }
                    val onCloseSearch = remembered3 as () -> Any?
                    composer.p(false)
                    // SearchBar takes a different argument order from the other calls here: the
                    // int first, then the composer, query, start callback, close callback,
                    // query-change callback and finally the expanded flag.
                    CommonViews.SearchBar(0, composer, searchQuery, onStartSearch, onCloseSearch, onQueryChange, isSearchActive)
                }
            }
            9 -> { // Recipient search: progress, an entry for the typed text, or the result list
                val composer = p1 as J.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.O()
                } else {
                    val state = firstArg as b0_2
                    // isSearching takes precedence. While it is true, only the fill box containing
                    // N1_2.a is drawn, whatever filteredContacts or query hold.
                    if ((state.value as RecipientSearchState).isSearching) {
                        composer.T(492905712)
                        val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                        val measurePolicy: F_2 = r.o_2.e(V.b_2.i, false)
                        val compositeKeyHash = composer.P
                        val localMap: m0_2 = composer.m()
                        val materialized = V.a_2.d(composer, fill)
                        val constructor = u0.j_2.b
                        composer.X()
                        if (composer.O) {
                            composer.l(constructor)
                        } else {
                            composer.g0()
                        }
                        J.d_2.T(composer, measurePolicy, u0.j_2.f)
                        J.d_2.T(composer, localMap, u0.j_2.e)
                        val setCompositeKeyHash = u0.j_2.g
                        if (composer.O || composer.J() != compositeKeyHash) {
                            A.q_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                        }
                        J.d_2.T(composer, materialized, u0.j_2.d)
                        N1_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                        composer.p(true)
                        composer.p(false)
                    } else {
                        // The single-entry branch needs both an empty filteredContacts and a query
                        // that w3.n_2.O rejects. An empty list with a query that w3.n_2.O accepts
                        // goes to the list branch instead.
                        val empty = (state.value as RecipientSearchState).filteredContacts.isEmpty()
                        val onSelect = secondArg as (Any?) -> Any?
                        if (empty && !w3.n_2.O((state.value as RecipientSearchState).query)) {
                            composer.T(493289926)
                            // Name and number are computed in the same way from query, and the
                            // entry gets id 0L and null for its last two fields.
                            val trimmedName = w3.n_2.i0((state.value as RecipientSearchState).query).toString()
                            val trimmedNumber = w3.n_2.i0((state.value as RecipientSearchState).query).toString()
                            val entry = ContactEntry(0L, trimmedNumber, trimmedName, null, null)
                            composer.T(1955587671)
                            // StateCallbackAction with mode 2 captures state and onSelect. It is
                            // rebuilt when f returns true for either; both f calls run because or
                            // does not short-circuit.
                            val changed = composer.f(onSelect) or composer.f(state)
                            var remembered = composer.J()
                            if (changed || remembered === emptyMarker) {
                                remembered = StateCallbackAction(2, state, onSelect)
                                composer.d0(remembered)
                            }
                            val onClick = remembered as () -> Any?
                            composer.p(false)
                            // ContactRow receives the entry, the cached click action and a
                            // modifier from b_2.h with 16f and 8f.
                            CommonViews.ContactRow(
                                entry,
                                onClick,
                                androidx.compose.foundation.layout.b_2.h(modifierCompanion, 16f, 8f),
                                composer,
                                384,
                                0
                            )
                            composer.p(false)
                        } else {
                            // This path opens two T groups, one for the branch and one for the
                            // cached callback, and closes each with its own p(false).
                            composer.T(493920900)
                            val fill: FillElement = androidx.compose.foundation.layout.c_2.c
                            composer.T(1955597792)
                            val changed = composer.f(state) or composer.f(onSelect)
                            var remembered = composer.J()
                            if (changed || remembered === emptyMarker) {
                                // ResultListContent with mode 2 captures state and onSelect. It is
                                // rebuilt when f returns true for either and is passed to b0.f_2.b
                                // as the list content, together with the fill modifier.
                                remembered = ResultListContent(2, state, onSelect)
                                composer.d0(remembered)
                            }
                            val listContent = remembered as (Any?) -> Any?
                            composer.p(false)
                            b0.f_2.b(fill, null, null, false, null, null, null, false, listContent, composer, 6, 254)
                            composer.p(false)
                        }
                    }
                }
            }
            else -> { // Main activity content in its theme
                val composer = p1 as J.p_2
                if (((p2 as Number).toInt() and 3) == 2 && composer.A()) {
                    composer.O()
                } else {
                    // Reached for caseIndex 10 and for any value outside 0 to 9. The value of
                    // firstArg is cast to Boolean?, and MainContent is built with the MainActivity
                    // from secondArg and mode 0.
                    Components.ScreenTheme(
                        (firstArg as b0_2).value as Boolean?,
                        null,
                        R.f_2.b(2041528344, MainContent(secondArg as MainActivity, 0), composer),
                        composer,
                        384
                    )
                }
            }
        }
        // Every branch, skipped or not, ends here, so invoke returns the same unit in all cases.
        return unit
    }
}
