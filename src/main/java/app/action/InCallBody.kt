/*
 * Draws the in-call screen. An outer padded column holds an inner column with the caller header, a
 * state line chosen from state.state, the subtitle, an optional footer and an optional
 * answer/decline row. When showControls is true, a controls section follows the inner column, and
 * a small spacer comes last in either case. The controls section shows one of four panels chosen
 * by the state's flags, always followed by an action bar. Callbacks for the input fields are read
 * with composer.J() and are built and stored with composer.d0() only when that read returns
 * J.l_2.a or when a captured function has changed.
 */
package app.action

import android.telecom.Call
import app.blocking.CallerIdentity
import app.callbacks.SimpleCallback
import app.calls.state.ActiveCallState
import app.contacts.text.ActionBar
import app.contacts.text.CallControls
import app.contacts.text.CallerHeader
import app.contacts.text.InputField
import app.contacts.text.SelectionPanel
import app.input.TextStateAction
import app.input.TextStateCallback
import app.input.TextStateSetter
import app.keypad.TextSubmitCallback
import com.lannedor.app.R

/**
 * The in-call screen's body: a padded column holding a caller header, a status line, subtitle,
 * optional footer and answer/decline row, then an optional section whose content depends on the
 * call state flags.
 */
internal class InCallBody(
	private val showControls: Boolean,
	private val caller: CallerIdentity?,
	private val title: String,
	private val state: ActiveCallState,
	private val subtitle: String,
	private val footer: String?,
	private val showAnswerButtons: Boolean,
	private val clock: J.g0_2,
	private val onAnswer: Function0<Unit>,
	private val onDecline: Function0<Unit>,
	private val onDialNumber: Function1<String, Unit>,
	private val onClosePanel: Function0<Unit>,
	private val onKeypadEntry: Function1<String, Unit>,
	private val onAudioRouteSelect: Function1<String, Unit>,
	private val isSpeaker: Boolean,
	private val isActive: Boolean,
	private val onMute: Function0<Unit>,
	private val onHold: Function0<Unit>,
	private val onKeypad: Function0<Unit>,
	private val onAudioRoute: Function0<Unit>,
	private val onAddCall: Function0<Unit>,
	private val onEndCall: Function0<Unit>,
	private val onMerge: Function0<Unit>,
	private val keypadDigits: J.b0_2
) : Function2<Any?, Int, Unit> {

	override fun invoke(composerArg: Any?, changed: Int) {
		val composer = composerArg as J.p_2
		// The body runs unless the low two bits of changed equal 2 and composer.A() returns true;
		// in that case the else branch only calls composer.O().
		if ((changed and 3) != 2 || !composer.A()) {
			val modifier = V.n_2.a
			val background = androidx.compose.foundation.a_2.b(
				androidx.compose.foundation.layout.c_2.c,
				G.P1_2.g(composer).n_3,
				c0.K_2.a
			)
			// The same 24f is used for the outer padding here and for the controls section's
			// vertical spacing further down.
			val spacing = 24f
			val padded = androidx.compose.foundation.layout.b_2.g(background, spacing)

			val verticalArrangement = r.k_2.g
			val horizontalAlignment = V.b_2.r
			val columnPolicy = r.s_2.a(verticalArrangement, horizontalAlignment, composer, 54)

			val compositeKeyHash = composer.P
			val density = composer.m()
			val materialized = V.a_2.d(composer, padded)

			val nodeConstructor = u0.j_2.b
			// Every layout node below repeats this sequence. It reads composer.P, composer.m() and
			// the materialized modifier, then calls X(). It takes l(nodeConstructor) when
			// composer.O is true and g0() otherwise, then writes the policy, local map, key hash
			// and modifier. Each such node is closed later by composer.p(true).
			composer.X()
			if (composer.O) {
				composer.l(nodeConstructor)
			} else {
				composer.g0()
			}

			val setMeasurePolicy = u0.j_2.f
			J.d_2.T(composer, columnPolicy, setMeasurePolicy)
			val setLocalMap = u0.j_2.e
			J.d_2.T(composer, density, setLocalMap)

			val setCompositeKeyHash = u0.j_2.g
			// The key hash setter runs only when composer.O is true or composer.J() returns a
			// value other than the hash read before X(); with an unchanged hash the call is
			// skipped.
			if (composer.O || composer.J() != compositeKeyHash) {
				A.q_2.t(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
			}

			val setModifier = u0.j_2.d
			J.d_2.T(composer, materialized, setModifier)

			val fillMaxWidth = androidx.compose.foundation.layout.c_2.a
			val innerModifier = r.u_2.b(fillMaxWidth)
			// This 12f is shared by the inner column's arrangement and the answer row's
			// arrangement.
			val itemSpacing = 12f
			val innerPolicy = r.s_2.a(r.h_2(itemSpacing, false, r.j_2(2, 2)), horizontalAlignment, composer, 54)

			val innerKeyHash = composer.P
			val innerDensity = composer.m()
			val innerMaterialized = V.a_2.d(composer, innerModifier)

			composer.X()
			if (composer.O) {
				composer.l(nodeConstructor)
			} else {
				composer.g0()
			}

			J.d_2.T(composer, innerPolicy, setMeasurePolicy)
			J.d_2.T(composer, innerDensity, setLocalMap)

			if (composer.O || composer.J() != innerKeyHash) {
				A.q_2.t(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
			}

			J.d_2.T(composer, innerMaterialized, setModifier)

			val phoneNumber = caller?.phoneNumber
			// A null caller yields no number and counts as not a known contact, because the
			// comparison with true fails on null.
			val isKnownContact = caller?.isKnownContact == true
			CallerHeader(phoneNumber, title, isKnownContact, null, 144f, composer, 24576)

			// clock.e() is read on every pass, before the state group opens, even though only the
			// active branch uses the value.
			val elapsedSeconds = clock.e()
			composer.T(1669309281)

			// 按通话状态选择状态文字
			val stateText = when (state.state) {
				Call.STATE_DIALING -> A.q_2.h(composer, 1688190779, R.string.calling, composer, false)
				// A ringing call shows incoming_call when state.isIncoming is true and ringing
				// otherwise, each under its own key inside the group opened here.
				Call.STATE_RINGING -> {
					composer.T(794092265)
					val text =
						if (state.isIncoming) A.q_2.h(composer, 794128225, R.string.incoming_call, composer, false)
						else A.q_2.h(composer, 794203431, R.string.ringing, composer, false)
					// The inner group opened here must be closed before leaving the branch
					// or later groups would nest wrongly.
					composer.p(false)
					text
				}
				Call.STATE_HOLDING -> A.q_2.h(composer, 1688195003, R.string.on_hold, composer, false)
				Call.STATE_ACTIVE -> {
					composer.T(1688196989)
					composer.p(false)
					// An active call shows elapsed seconds as minutes and zero-padded seconds, for
					// example 125 gives "2:05".
					val minutes = elapsedSeconds / 60
					val seconds = elapsedSeconds % 60
					// Minutes are not capped or split into hours, so 3725 seconds gives "62:05".
					String.format("%d:%02d", minutes, seconds)
				}
				else -> {
					// Ended and connecting calls have their own text; any other state falls back to
					// a default string.
					when (state.state) {
						Call.STATE_DISCONNECTED -> A.q_2.h(composer, 1688199230, R.string.call_ended, composer, false)
						Call.STATE_CONNECTING -> {
							A.q_2.h(composer, 1688192894, R.string.connecting, composer, false)
						}
						else -> A.q_2.h(composer, 1688200888, R.string.call, composer, false)
					}
				}
			}
			// This closes the group opened before the when. It runs for every branch, including
			// the branches that opened and closed their own inner group.
			composer.p(false)

			val titleStyle = G.P1_2.h(composer).h
			// The state line uses style h and color s from G.P1_2 and passes no alignment, unlike
			// the subtitle and footer below, which both pass O0.i_2(3).
			G.m2_2.b(
				stateText,
				null,
				G.P1_2.g(composer).s,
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
				titleStyle,
				composer,
				0,
				0,
				65530
			)

			val bodyStyle = G.P1_2.h(composer).e
			val bodyColor = G.P1_2.g(composer).o
			val centerAlign = O0.i_2(3)
			G.m2_2.b(
				subtitle,
				null,
				bodyColor,
				0L,
				null,
				null,
				null,
				0L,
				null,
				centerAlign,
				0L,
				0,
				false,
				0,
				0,
				null,
				bodyStyle,
				composer,
				0,
				0,
				65018
			)

			// The group opens and closes whether or not footer is null, so only the text inside it
			// varies.
			composer.T(-442666278)
			if (footer != null) {
				val footerStyle = G.P1_2.h(composer).g
				G.m2_2.b(
					footer,
					null,
					G.P1_2.g(composer).s,
					0L,
					null,
					null,
					null,
					0L,
					null,
					O0.i_2(3),
					0L,
					0,
					false,
					0,
					0,
					null,
					footerStyle,
					composer,
					0,
					0,
					65018
				)
			}
			composer.p(false)

			composer.T(-442654407)
			// Both buttons take the same rowScope.a(modifier, true) modifier and the same trailing
			// ints. The answer button uses G.P1_2.b with colors from G.F_2.a on a fixed literal
			// and filledButtonContent. The decline button uses G.P1_2.e with text button colors
			// and outlinedButtonContent.
			if (showAnswerButtons) {
				val rowMeasurePolicy = r.P_2.a(r.h_2(itemSpacing, true, r.j_2(2, 1)), V.b_2.n, composer, 6)

				val rowCompositeKeyHash = composer.P
				val rowDensity = composer.m()
				val rowMaterialized = V.a_2.d(composer, fillMaxWidth)

				composer.X()
				if (composer.O) {
					composer.l(nodeConstructor)
				} else {
					composer.g0()
				}

				J.d_2.T(composer, rowMeasurePolicy, setMeasurePolicy)
				J.d_2.T(composer, rowDensity, setLocalMap)

				if (composer.O || composer.J() != rowCompositeKeyHash) {
					A.q_2.t(rowCompositeKeyHash, composer, rowCompositeKeyHash, setCompositeKeyHash)
				}

				J.d_2.T(composer, rowMaterialized, setModifier)

				val rowScope = r.S_2.a
				val primaryColors = G.F_2.a(c0.K_2.d(4281236786L), c0.u_2.c, 0L, 0L, composer, 12)
				val primaryModifier = rowScope.a(modifier, true)
				G.P1_2.b(
					onAnswer,
					primaryModifier,
					false,
					null,
					primaryColors,
					null,
					null,
					null,
					null,
					ButtonContentLambda.filledButtonContent,
					composer,
					805306368,
					492
				)

				val textButtonColors = G.F_2.e(G.P1_2.g(composer).w, composer)
				val secondaryModifier = rowScope.a(modifier, true)
				G.P1_2.e(
					onDecline,
					secondaryModifier,
					false,
					null,
					textButtonColors,
					null,
					null,
					null,
					null,
					ButtonContentLambda.outlinedButtonContent,
					composer,
					805306368,
					492
				)

				composer.p(true)
			}
			// p(false) closes the answer-row group and p(true) closes the inner column, so the
			// controls section below sits beside the inner column in the outer column rather than
			// inside it.
			composer.p(false)
			composer.p(true)

			composer.T(-801209511)
			if (showControls) {
				val sectionPolicy = r.s_2.a(r.k_2.g(spacing), V.b_2.q, composer, 6)

				val sectionCompositeKeyHash = composer.P
				val sectionDensity = composer.m()
				val sectionMaterialized = V.a_2.d(composer, fillMaxWidth)

				composer.X()
				if (composer.O) {
					composer.l(nodeConstructor)
				} else {
					composer.g0()
				}

				J.d_2.T(composer, sectionPolicy, setMeasurePolicy)
				J.d_2.T(composer, sectionDensity, setLocalMap)

				if (composer.O || composer.J() != sectionCompositeKeyHash) {
					A.q_2.t(sectionCompositeKeyHash, composer, sectionCompositeKeyHash, setCompositeKeyHash)
				}

				J.d_2.T(composer, sectionMaterialized, setModifier)

				val empty = J.l_2.a

				// The flags are checked in order, so showAddCallDialer wins over showKeypad and
				// showAudioRoutePicker. For example, with showAddCallDialer and showKeypad both
				// true, only the add-call field appears. CallControls shows only when all three
				// flags are false.
				if (state.showAddCallDialer) {
					// Two groups open here: the inner one wraps the cached callback and closes
					// right after it, and the outer one closes after InputField.
					composer.T(-835939476)
					composer.T(-442602189)
					// 记住回调，避免每次重组重新创建
					var blankCallback = composer.J()
					if (blankCallback === empty) {
						blankCallback = SimpleCallback(2)
						composer.d0(blankCallback)
					}
					val onBlankAction = blankCallback as Function0<Unit>
					composer.p(false)
					// In add-call mode the field gets a fixed empty string as its text. It gets
					// onDialNumber in the slot where the keypad field passes its setter, and null
					// where the keypad field passes onSubmit.
					InputField(
						"",
						onDialNumber,
						onBlankAction,
						onClosePanel,
						null,
						false,
						null,
						composer,
						390,
						112
					)
					composer.p(false)
				} else if (state.showKeypad) {
					composer.T(-835562826)
					val text = keypadDigits
					// keypadDigits must hold a String; its value is read once per pass and given
					// to the field as its text.
					val value = text.value as String

					composer.T(-442592012)
					// Unlike the close and submit callbacks below, the setter and the action are
					// built only when the slot read returns J.l_2.a, with no composer.f check on
					// any input.
					var setter = composer.J()
					if (setter === empty) {
						setter = TextStateSetter(text, 2)
						composer.d0(setter)
					}
					val onChange = setter as Function1<String, Unit>
					composer.p(false)

					composer.T(-442587450)
					var action = composer.J()
					if (action === empty) {
						action = TextStateAction(text, 4)
						composer.d0(action)
					}
					val onAction = action as Function0<Unit>
					composer.p(false)

					composer.T(-442579494)
					// The close callback is rebuilt when onClosePanel changes, as it captures that
					// function along with the text state.
					val closeChanged = composer.f(onClosePanel)
					var closeCallback = composer.J()
					if (closeChanged || closeCallback === empty) {
						closeCallback = TextStateCallback(onClosePanel, text, 3)
						composer.d0(closeCallback)
					}
					val onCloseCallback = closeCallback as Function0<Unit>
					composer.p(false)

					composer.T(-442572187)
					val valueChanged = composer.f(onKeypadEntry)
					var submit = composer.J()
					// Rebuilt when onKeypadEntry changes so submit never calls a stale function.
					if (valueChanged || submit === empty) {
						submit = TextSubmitCallback(1, text, onKeypadEntry)
						composer.d0(submit)
					}
					val onSubmit = submit as Function0<Unit>
					composer.p(false)

					InputField(
						value,
						onChange,
						onAction,
						onCloseCallback,
						null,
						true,
						onSubmit,
						composer,
						197040,
						16
					)
					composer.p(false)
				} else if (state.showAudioRoutePicker) {
					composer.T(-834596029)
					SelectionPanel(
						state.audioRoute,
						state.supportedAudioRoutes,
						onAudioRouteSelect,
						onClosePanel,
						null,
						composer,
						0
					)
					composer.p(false)
				} else {
					composer.T(-834221735)
					// Mute, hold, merge and call count come from state, while the speaker and
					// active flags come from the constructor.
					CallControls(
						state.isMuted,
						isSpeaker,
						state.canHold,
						state.canMerge,
						state.callCount,
						isActive,
						onMute,
						onHold,
						onKeypad,
						onAudioRoute,
						null,
						composer,
						0,
						0
					)
					composer.p(false)
				}

				// Add call is offered while the call is active, or while it rings.
				val canAddCall = isActive || state.state == Call.STATE_RINGING
				// The action bar follows whichever panel was chosen, so it appears whenever the
				// section does, and it receives the call count and canAddCall.
				ActionBar(
					state.callCount,
					canAddCall,
					onAddCall,
					onEndCall,
					onMerge,
					null,
					composer,
					0
				)
				composer.p(true)
			}
			// The section group closes here. The 8f spacer is then added to the outer column
			// whether or not the section was shown, and the final p(true) closes the outer column.
			composer.p(false)
			val verticalSpacer = androidx.compose.foundation.layout.c_2.d(modifier, 8f)
			r.c_2.a(composer, verticalSpacer)
			composer.p(true)
		} else {
			composer.O()
		}
	}
}
