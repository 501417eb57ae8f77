/*
 * Builds the scaffold body for two screens, picked by the kind value that each constructor fixes.
 * Kind 0 lays out an unknown caller from an UnknownCallerUiState, and kind 1 lays out the
 * new-message search from a NewMessageUiState. invoke receives the padding, the composer and an
 * int of flags as untyped arguments. It checks a skip condition, then opens one column and fills
 * it from top to bottom. Each callback given to a child composable is read back from the composer
 * with J(), and it is rebuilt and passed to d0 only when a change check fires or J() returned the
 * marker J.l_2.a.
 */
package app.callblock

import D0.L_2
import G.M_2
import G.N1_2
import G.O_2
import G.m2_2
import G.u2_2
import G.v2_2
import J.V_2
import J.b0_2
import J.m0_2
import J.p_2
import android.content.Context
import app.blocking.ContactPhoneEntry
import app.contacts.StringStateLambda
import app.contacts.text.DialerUi
import app.messages.NewMessageUiState
import app.messages.NewMessageViewModel
import app.messages.ThreadOpenAction
import app.ui.ScreenContentLambda
import app.ui.compose.UiActionRunner
import app.util.ArgChecks
import r.K_2

// Scaffold content shared by the unknown-caller screen (kind 0) and the new-message screen (kind 1).
class UnknownCallerLambda : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The first constructor sets 1 and the second sets 0. invoke treats 0 as the caller screen and
     * every other value as the new-message screen, so the casts in each branch match the
     * constructor that set the kind.
     */
    @JvmField val kind: Int
    /**
     * Holds a Context for kind 0, which both CallAction callbacks capture. For kind 1 it holds a
     * NewMessageViewModel, whose onQueryChange becomes the query callback and which
     * ThreadOpenAction also receives.
     */
    @JvmField val source: Any?
    @JvmField val title: String
    /**
     * For kind 0 this goes into StateCallbackLambda as the message action. For kind 1 it is one of
     * the values given to ThreadOpenAction.
     */
    @JvmField val onAction: Function1<Any?, Unit>
    /**
     * Its value must be an UnknownCallerUiState for kind 0 or a NewMessageUiState for kind 1.
     * Every read casts value again, so a holder with any other content fails at the first read.
     */
    @JvmField val state: b0_2
    /**
     * For kind 0 this is a holder whose value is a Boolean, read as menuExpanded and captured by
     * StringStateLambda and UiActionRunner. For kind 1 it is a Function1 that is passed on to
     * ThreadOpenAction.
     */
    @JvmField val enabledState: Any?
    @JvmField val viewModel: Any?

    constructor(
        state: b0_2,
        source: NewMessageViewModel,
        title: String,
        onAction: Function1<Any?, Unit>,
        enabledState: Function1<Any?, Unit>,
        viewModel: Function1<Any?, Unit>
    ) {
        // In this kind-1 constructor, enabledState and viewModel both receive Function1 values
        // despite their names, and invoke casts them back to Function1. The parameter order
        // differs from the kind-0 constructor.
        kind = 1
        this.source = source
        this.title = title
        this.onAction = onAction
        this.enabledState = enabledState
        this.viewModel = viewModel
        this.state = state
    }

    /**
     * state and enabledState share the type b0_2, so swapping them here still compiles. If they
     * are swapped, invoke throws when it casts state.value to UnknownCallerUiState, or when it
     * reads enabledState.value as a Boolean.
     */
    constructor(
        title: String,
        source: Context,
        state: b0_2,
        onAction: Function1<Any?, Unit>,
        viewModel: CallerDetailViewModel,
        enabledState: b0_2
    ) {
        kind = 0
        this.title = title
        this.source = source
        this.state = state
        this.onAction = onAction
        this.viewModel = viewModel
        this.enabledState = enabledState
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ) {
        // Both branches run the same frame: flag check, then column opening, then content, then
        // p(true). They differ in the state type, the spacing and the children.
        when (kind) {
            0 -> {
                val innerPadding = p1 as K_2
                val composer = p2 as p_2
                // The third argument is cast to Number rather than Int, so any boxed numeric flag
                // value is accepted before it is narrowed with toInt().
                val intValue = (p3 as Number).toInt()
                var realFlags = intValue
                // When the bits under mask 6 are zero, the result of composer.f(innerPadding) adds
                // 4 if true and 2 if false. For example, p3 = 16 with f false gives 18, which
                // passes the test below. p3 = 0 gives 2 and is never skipped.
                if ((intValue and 6) == 0) {
                    realFlags =
                        realFlags or (if (composer.f(innerPadding)) 4 else 2)
                }
                // Skip when the padding is unchanged and recomposition may be skipped.
                if ((realFlags and 0x13) == 18 && composer.A()) {
                    composer.O()
                } else {
                    // The same base modifier is the start of the blocked, spam, lookup and status
                    // text modifiers, so those rows do not inherit the column's padding chain.
                    val modifier: V.n_2 = V.n_2.a
                    // Wraps c_2.c with innerPadding through b_2.f, applies b0.h_2.p with a value
                    // taken from the composer, and finally calls b_2.j with 16f as the fourth
                    // float. Only this kind adds the last two steps.
                    val paddedModifier: V.q_2 =
                        androidx.compose.foundation.layout.b_2.j(
                            b0.h_2.p(
                                androidx.compose.foundation.layout.b_2.f(
                                    androidx.compose.foundation.layout.c_2.c,
                                    innerPadding,
                                ),
                                b0.h_2.o(composer),
                            ),
                            0.0f,
                            0.0f,
                            0.0f,
                            16.0f,
                            7,
                        )
                    // The column gets r.k_2.g(20f) for its arrangement. The new-message branch
                    // uses r.k_2.c instead.
                    val columnMeasurePolicy: r.t_2 =
                        r.s_2.a(r.k_2.g(20.0f), V.b_2.q, composer, 6)
                    // composer.P is read before X() is called, and it is compared again after the
                    // node is set up.
                    val compositeKeyHash: Int =
                        composer.P
                    val compositionLocalHolder: m0_2 = composer.m()
                    val composed: V.q_2 = V.a_2.d(composer, paddedModifier)
                    val node: u0.i_2 = u0.j_2.b
                    // Opens the column in a fixed order. First X(), then l(node) when composer.O
                    // is true or g0() otherwise, then the measure policy, the locals and the
                    // modifier go to J.d_2.T with their u0.j_2 setters. The spinner column below
                    // repeats this order.
                    composer.X()
                    if (composer.O) {
                        composer.l(node)
                    } else {
                        composer.g0()
                    }
                    val setMeasurePolicy: u0.h_2 = u0.j_2.f
                    J.d_2.T(composer, columnMeasurePolicy, setMeasurePolicy)
                    J.d_2.T(composer, compositionLocalHolder, u0.j_2.e)
                    val setCompositeKeyHash: u0.h_2 = u0.j_2.g
                    // updateCompositeKeyHash runs only when composer.O is true or the value from
                    // J() differs from the hash read earlier.
                    if (composer.O || composer.J() != compositeKeyHash) {
                        ArgChecks.updateCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    J.d_2.T(composer, composed, u0.j_2.d)
                    // The label falls back to phoneNumber when callerLabel is null or blank. For
                    // example, "Ann" stays "Ann", while null or "  " both give phoneNumber.
                    var displayLabel: String? =
                        (state.value as UnknownCallerUiState).callerLabel
                    if (displayLabel == null) {
                        displayLabel = (state.value as UnknownCallerUiState).phoneNumber
                    } else {
                        // A blank label is set to null so that the check below can replace it with
                        // the number.
                        if (displayLabel.isBlank()) {
                            displayLabel = null;
                        }
                        if (displayLabel == null) {
                            displayLabel =
                                (state.value as UnknownCallerUiState).phoneNumber
                        }
                    }
                    // Shows the chosen label together with this lambda's title.
                    DialerUi.labeledTextRow(
                        displayLabel,
                        null,
                        false,
                        title,
                        null,
                        composer,
                        384,
                        18,
                    )
                    // Each callback and each optional row sits between T with its own integer and
                    // p(false). p(false) comes after the if, so each group is closed whether or
                    // not its content ran.
                    composer.T(463060539)
                    var context: Context =
                        source as Context;
                    // Kotlin's Boolean or is not short-circuit, so both composer.h(context) and
                    // composer.f(state) run on every pass, even when the first one is already
                    // true.
                    val placeCallChanged: Boolean =
                        composer.h(context) or composer.f(state)
                    var placeCallAction: Any? = composer.J()
                    // J() is compared to this marker by identity to detect that nothing is stored
                    // yet, which forces the first build.
                    val empty: V_2 =
                        J.l_2.a
                    if (placeCallChanged || placeCallAction === empty) {
                        // The place-call and dial callbacks are the same CallAction class over the
                        // same context and state. Only the trailing 0 or 1 tells them apart.
                        placeCallAction = CallAction(
                            context,
                            state,
                            0,
                        );
                        composer.d0(placeCallAction)
                    }
                    val onCall: Function0<Unit> = placeCallAction as Function0<Unit>
                    composer.p(false)
                    composer.T(463063269)
                    val messageChanged: Boolean =
                        composer.f(onAction) or composer.f(state)
                    var messageAction: Any? =
                        composer.J()
                    if (messageChanged || messageAction === empty) {
                        // The message callback is keyed on onAction and state, so a new onAction
                        // lambda from the caller rebuilds it.
                        messageAction = StateCallbackLambda(0, state, onAction)
                        composer.d0(messageAction)
                    }
                    val onMessage: Function0<Unit> = messageAction as Function0<Unit>
                    composer.p(false)
                    composer.T(463065280)
                    val dialChanged =
                        composer.h(context) or composer.f(state)
                    var dialAction: Any? = composer.J()
                    if (dialChanged || dialAction === empty) {
                        dialAction = CallAction(
                            context,
                            state,
                            1,
                        )
                        composer.d0(dialAction)
                    }
                    val onDial: Function0<Unit> = dialAction as Function0<Unit>
                    composer.p(false)
                    // Both enable flags repeat the same test, so they are either both true or both
                    // false, depending only on whether phoneNumber is non-blank.
                    DialerUi.callActionRow(
                        onCall,
                        onMessage,
                        onDial,
                        !(state.value as UnknownCallerUiState).phoneNumber.isBlank(),
                        !(state.value as UnknownCallerUiState).phoneNumber.isBlank(),
                        null,
                        null,
                        false,
                        composer,
                        0,
                        224,
                    )
                    composer.T(463072633)
                    // The blocked notice and the spam notice can both appear, in that order. Both
                    // use color field w and text style k with the same base modifier.
                    if ((state.value as UnknownCallerUiState).isBlocked) {
                        val blockedText: String =
                            c1.c_2.p(com.lannedor.app.R.string.number_blocked, composer)
                        val errorColor: Long =
                            (composer.k(O_2.a) as M_2).w
                        val bodyMedium: L_2 =
                            (composer.k(v2_2.a) as u2_2).k
                        m2_2.b(
                            blockedText,
                            androidx.compose.foundation.layout.b_2.i(
                                modifier,
                                20.0f,
                                0.0f,
                                2,
                            ),
                            errorColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            bodyMedium,
                            composer,
                            48,
                            0,
                            65528,
                        )
                    }
                    composer.p(false)
                    composer.T(463084027)
                    // Read separately from isBlocked, so both notices show when both flags are
                    // set.
                    if ((state.value as UnknownCallerUiState).isSpam) {
                        val spamText: String =
                            c1.c_2.p(com.lannedor.app.R.string.reported_as_spam, composer)
                        val errorColor: Long =
                            (composer.k(O_2.a) as M_2).w
                        val bodyMedium: L_2 =
                            (composer.k(v2_2.a) as u2_2).k
                        m2_2.b(
                            spamText,
                            androidx.compose.foundation.layout.b_2.i(
                                modifier,
                                20.0f,
                                0.0f,
                                2,
                            ),
                            errorColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            bodyMedium,
                            composer,
                            48,
                            0,
                            65528,
                        )
                    }
                    composer.p(false)
                    val uiState: UnknownCallerUiState =
                        state.value as UnknownCallerUiState
                    // Shows a one-entry list built by b0.f_2.u from the state's phoneNumber, with
                    // null as the second ContactPhoneEntry value.
                    DialerUi.phoneNumberList(
                        b0.f_2.u(
                            ContactPhoneEntry(
                                uiState.phoneNumber,
                                null,
                            ),
                        ),
                        c3.w_2.e,
                        c3.w_2.e,
                        null,
                        null,
                        null,
                        false,
                        null,
                        composer,
                        3504,
                        240,
                    )
                    composer.T(463102462)
                    // The spinner and the lookup text sit in their own nested column, which opens
                    // with the same sequence as the outer one.
                    if ((state.value as UnknownCallerUiState).isLookingUp) {
                        val spinnerModifier: V.q_2 =
                            androidx.compose.foundation.layout.b_2.i(
                                androidx.compose.foundation.layout.c_2.a,
                                20.0f,
                                0.0f,
                                2,
                            )
                        val horizontalAlignment: V.g_2 =
                            V.b_2.r
                        val progressMeasurePolicy: r.t_2 =
                            r.s_2.a(r.k_2.c, horizontalAlignment, composer, 48)
                        val composerKeyInt: Int =
                            composer.P
                        val spinnerLocalMap: m0_2 =
                            composer.m()
                        val spinnerMaterialized: V.q_2 =
                            V.a_2.d(composer, spinnerModifier)
                        // Reuses node, setMeasurePolicy and setCompositeKeyHash from the outer
                        // column. Only the measure policy, the locals and the modifier are new
                        // here.
                        composer.X()
                        if (composer.O) {
                            composer.l(node)
                        } else {
                            composer.g0()
                        }
                        J.d_2.T(composer, progressMeasurePolicy, setMeasurePolicy)
                        J.d_2.T(composer, spinnerLocalMap, u0.j_2.e)
                        if (composer.O || composer.J() != composerKeyInt) {
                            ArgChecks.updateCompositeKeyHash(
                                composerKeyInt,
                                composer,
                                composerKeyInt,
                                setCompositeKeyHash,
                            )
                        }
                        J.d_2.T(composer, spinnerMaterialized, u0.j_2.d)
                        N1_2.a(
                            androidx.compose.foundation.layout.c_2.i(
                                modifier,
                                28.0f,
                            ),
                            0L,
                            0.0f,
                            0L,
                            0,
                            composer,
                            6,
                            30,
                        )
                        // The lookup text has no explicit style argument, unlike the blocked and
                        // spam notices, and takes its color from field s.
                        val lookupText: String =
                            c1.c_2.p(com.lannedor.app.R.string.name_lookup, composer)
                        val topPadded = androidx.compose.foundation.layout.b_2.j(
                            modifier,
                            0.0f,
                            8.0f,
                            0.0f,
                            0.0f,
                            13,
                        )
                        val textColor: Long =
                            (composer.k(O_2.a) as M_2).s
                        m2_2.b(
                            lookupText,
                            topPadded,
                            textColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            48,
                            0,
                            131064,
                        )
                        // p(true) closes only the nested spinner column and stays inside the if.
                        // The p(false) after the if still closes the group opened before it.
                        composer.p(true)
                    }
                    composer.p(false)
                    // These six fields are read one after another into locals. Each read casts
                    // state.value again before labelSection receives them.
                    val lookupError: String? = (state.value as UnknownCallerUiState).lookupError
                    val callType: String? =
                        (state.value as UnknownCallerUiState).pelralorCallType
                    val suggestions: List<String> =
                        (state.value as UnknownCallerUiState).candidateNames
                    val selectedName: String? =
                        (state.value as UnknownCallerUiState).selectedName
                    val manualName: String =
                        (state.value as UnknownCallerUiState).manualName
                    val showManualEntry: Boolean =
                        (state.value as UnknownCallerUiState).showManualEntry
                    // Throws if enabledState does not hold a Boolean, which is why the kind-0
                    // constructor must get a holder of that type here.
                    var menuExpanded: Boolean =
                        (enabledState as b0_2).value as Boolean
                    composer.T(463137852)
                    var menuExpandedSetter: Any? = composer.J()
                    // This is the only callback without a change check. It is built only when J()
                    // returns the marker, so a later enabledState holder is not captured again.
                    if (menuExpandedSetter === empty) {
                        menuExpandedSetter = StringStateLambda(enabledState, 1)
                        composer.d0(menuExpandedSetter)
                    }
                    val onMenuExpandedChange: Function1<Any?, Unit> = menuExpandedSetter as Function1<Any?, Unit>
                    composer.p(false)
                    composer.T(463139860)
                    // viewModel is cast once, and every callback below is keyed only on composer.h
                    // of this instance.
                    val callerViewModel: CallerDetailViewModel =
                        viewModel as CallerDetailViewModel
                    val pickChanged: Boolean = composer.h(callerViewModel)
                    var value: Any? = composer.J()
                    if (pickChanged || value === empty) {
                        // Combines the view model with the enabledState holder, so picking a
                        // suggestion can act on both.
                        value = UiActionRunner(callerViewModel, 5, enabledState)
                        composer.d0(value)
                    }
                    val onSuggestionPick: Function1<Any?, Unit> = value as Function1<Any?, Unit>
                    composer.p(false)
                    composer.T(463144640)
                    val nameChanged: Boolean = composer.h(callerViewModel)
                    var nameChangeAction: Any? = composer.J()
                    if (nameChanged || nameChangeAction === empty) {
                        // Bound function references capture callerViewModel. A different view
                        // model instance makes composer.h report a change and rebind them.
                        nameChangeAction = callerViewModel::onManualNameChange
                        composer.d0(nameChangeAction)
                    }
                    val onManualNameChange: Function1<String, Unit> = nameChangeAction as Function1<String, Unit>
                    composer.p(false)
                    composer.T(463146847)
                    val manualEntryChanged: Boolean = composer.h(callerViewModel)
                    var manualEntryAction: Any? = composer.J()
                    if (manualEntryChanged || manualEntryAction === empty) {
                        manualEntryAction = callerViewModel::enableManualEntry
                        composer.d0(manualEntryAction)
                    }
                    val onEnableManualEntry: Function0<Unit> = manualEntryAction as Function0<Unit>
                    composer.p(false)
                    composer.T(463148759)
                    val saveChanged: Boolean = composer.h(callerViewModel)
                    var saveAction: Any? = composer.J()
                    if (saveChanged || saveAction === empty) {
                        saveAction = callerViewModel::saveLabel
                        composer.d0(saveAction)
                    }
                    val onSave: Function0<Unit> = saveAction as Function0<Unit>
                    composer.p(false)
                    // isSavingLabel is read straight from state at the call site rather than
                    // stored in a local like the other fields.
                    CallerLabelSection.labelSection(
                        lookupError,
                        callType,
                        suggestions,
                        selectedName,
                        manualName,
                        showManualEntry,
                        menuExpanded,
                        onMenuExpandedChange,
                        onSuggestionPick,
                        onManualNameChange,
                        onEnableManualEntry,
                        onSave,
                        (state.value as UnknownCallerUiState).isSavingLabel,
                        composer,
                        12582912,
                        0,
                    )
                    // The clear callback is built before recentCallsSection is called, and its
                    // group is closed before the list is shown.
                    val callLog: List<Any?> =
                        (state.value as UnknownCallerUiState).callLog
                    composer.T(463156186)
                    val clearChanged: Boolean = composer.h(callerViewModel)
                    var clearAction: Any? = composer.J()
                    if (clearChanged || clearAction === empty) {
                        clearAction = callerViewModel::clearCallLog
                        composer.d0(clearAction)
                    }
                    composer.p(false)
                    DialerUi.recentCallsSection(
                        callLog,
                        false,
                        clearAction as Function0<Unit>,
                        null,
                        composer,
                        48,
                    )
                    // statusMessage is shown only when it is non-null, using color field a and no
                    // explicit style.
                    var statusMessage: String? = (state.value as UnknownCallerUiState).statusMessage
                    composer.T(463158801)
                    if (statusMessage != null) {
                        val primaryColor: Long =
                            (composer.k(O_2.a) as M_2).a
                        m2_2.b(
                            statusMessage,
                            androidx.compose.foundation.layout.b_2.i(
                                modifier,
                                20.0f,
                                0.0f,
                                2,
                            ),
                            primaryColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            48,
                            0,
                            131064,
                        )
                    }
                    composer.p(false)
                    // p(true) closes the outer column opened after X(), so it must remain the last
                    // call in this branch.
                    composer.p(true)
                }
                // A skipped pass and a rendered pass both end here.
                return Unit
            }
            else -> {
                // Kind 1 repeats the flag check and the skip test of kind 0 unchanged.
                val innerPadding: K_2 =
                    p1 as K_2;
                val composer: p_2 =
                    p2 as p_2
                var realFlags: Int = (p3 as Number).toInt()
                if ((realFlags and 6) == 0) {
                    realFlags =
                        realFlags or (if (composer.f(innerPadding)) 4 else 2)
                }
                if ((realFlags and 0x13) == 18 && composer.A()) {
                    composer.O()
                } else {
                    val modifier: V.n_2 = V.n_2.a
                    // Only innerPadding is applied here. There is no trailing b_2.j call and no
                    // extra wrapper, and the column uses r.k_2.c with flag 0.
                    val paddedModifier: V.q_2 =
                        androidx.compose.foundation.layout.b_2.f(
                            androidx.compose.foundation.layout.c_2.c,
                            innerPadding,
                        )
                    val columnMeasurePolicy: r.t_2 = r.s_2.a(r.k_2.c, V.b_2.q, composer, 0)
                    val compositeKeyHash: Int =
                        composer.P
                    val compositionLocalHolder: m0_2 = composer.m()
                    val composed: V.q_2 = V.a_2.d(composer, paddedModifier)
                    val node: u0.i_2 = u0.j_2.b
                    composer.X()
                    if (composer.O) {
                        composer.l(node)
                    } else {
                        composer.g0()
                    }
                    val setMeasurePolicy: u0.h_2 = u0.j_2.f
                    J.d_2.T(composer, columnMeasurePolicy, setMeasurePolicy)
                    J.d_2.T(composer, compositionLocalHolder, u0.j_2.e)
                    val setCompositeKeyHash: u0.h_2 = u0.j_2.g
                    if (composer.O || composer.J() != compositeKeyHash) {
                        ArgChecks.updateCompositeKeyHash(
                            compositeKeyHash,
                            composer,
                            compositeKeyHash,
                            setCompositeKeyHash,
                        )
                    }
                    J.d_2.T(composer, composed, u0.j_2.d)
                    val query: String =
                        (state.value as NewMessageUiState).query
                    composer.T(1611945353)
                    // source is cast to NewMessageViewModel, so this branch fails if source holds
                    // anything else. Only the kind-1 constructor guarantees that type.
                    val sourceChanged: Boolean =
                        composer.h(source as NewMessageViewModel)
                    var queryChangeAction: Any? = composer.J()
                    val empty: V_2 =
                        J.l_2.a
                    if (sourceChanged || queryChangeAction === empty) {
                        queryChangeAction = source::onQueryChange
                        composer.d0(queryChangeAction)
                    }
                    val onQueryChange: Function1<String, Unit> = queryChangeAction as Function1<String, Unit>
                    composer.p(false)
                    composer.T(1611947409)
                    // Six checks combined with a non-short-circuit or (title, source, onAction,
                    // enabledState, onOpen and state) all run on every pass, and any one of them
                    // being true rebuilds the open-thread callback.
                    val z3: Boolean =
                        (composer.f(title) or composer.h(source)) or composer.f(onAction)
                    val handlersChanged: Boolean = z3 or composer.f(enabledState as Function1<Any?, Unit>)
                    val onOpen: Function1<Any?, Unit> = viewModel as Function1<Any?, Unit>
                    val actionChanged: Boolean = handlersChanged or composer.f(onOpen) or composer.f(state)
                    var openThreadAction: Any? = composer.J()
                    if (actionChanged || openThreadAction === empty) {
                        // ThreadOpenAction captures state, source, title, onAction and both
                        // Function1 fields, so it is rebuilt whenever any of those is reported as
                        // changed.
                        openThreadAction = ThreadOpenAction(
                            state,
                            source,
                            title,
                            onAction,
                            enabledState,
                            onOpen,
                        )
                        composer.d0(openThreadAction)
                    }
                    val openQueryThread: Function0<Unit> = openThreadAction as Function0<Unit>
                    composer.p(false)
                    // The query text, its change callback and the open callback are passed to
                    // W3.l_2.i, with null as the third argument.
                    W3.l_2.i(
                        query,
                        onQueryChange,
                        null,
                        openQueryThread,
                        composer,
                        0,
                    )
                    val errorMessage: String? =
                        (state.value as NewMessageUiState).errorMessage
                    composer.T(1611961194)
                    // The error row appears only for a non-null errorMessage, using color field w
                    // and the padding values 16f and 4f.
                    if (errorMessage != null) {
                        val errorColor: Long =
                            (composer.k(O_2.a) as M_2).w
                        val padded: V.q_2 =
                            androidx.compose.foundation.layout.b_2.h(
                                modifier,
                                16.0f,
                                4.0f,
                            )
                        m2_2.b(
                            errorMessage,
                            padded,
                            errorColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            48,
                            0,
                            131064,
                        )
                    }
                    composer.p(false)
                    // The rest of the screen comes from ScreenContentLambda with onOpen and state,
                    // wrapped through R.f_2.b before it is handed to W3.l_2.f.
                    W3.l_2.f(
                        androidx.compose.foundation.layout.c_2.c,
                        null,
                        R.f_2.b(
                            1898496672,
                            ScreenContentLambda(onOpen, 9, state),
                            composer,
                        ),
                        composer,
                        390,
                    )
                    // Closes the column opened after X(), mirroring the final p(true) in the
                    // kind-0 branch.
                    composer.p(true)
                }
                return Unit
            }
        }
    }
}
