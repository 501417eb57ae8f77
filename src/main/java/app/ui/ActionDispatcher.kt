/*
 * Each invoke call casts the bound receiver to whatever type the selected id expects and casts the
 * single argument to that id's value type. It then either rewrites a state flow with update and
 * copy, or calls a view model method. Ids 4 and 5 ignore the receiver and act on the process-wide
 * active call and in-call service. Ids 19 and 20 return a Boolean, telling whether focus moved or
 * whether the key was handled. A receiver or value of the wrong type fails with
 * ClassCastException.
 */
package app.ui

import B.A0_2
import B.I0_2
import J.q0_2
import android.graphics.Rect
import android.telecom.Call
import android.telecom.InCallService
import android.view.FocusFinder
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.View
import app.calls.state.CallStateManager
import app.call.inCallService
import app.callblock.CallerDetailViewModel
import app.calllog.CallFilter
import app.calllog.CallHistoryViewModel
import app.contacts.ContactDetailViewModel
import app.contacts.ContactsViewModel
import app.messages.NewMessageViewModel as MessageComposeViewModel
import app.messages.MessagesViewModel
import app.messages.NewMessageViewModel
import app.prefs.TextSize
import app.settings.SettingsViewModel
import app.onboarding.SignInViewModel
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.o_2
import kotlinx.coroutines.flow.update
import androidx.lifecycle.viewModelScope
import app.blocking.MarkMissedCallsReadAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import x.G0_2
import x.L_2
import x.o0_2
import x.z0_2
import z3.W_2

/**
 * Bound function reference whose behaviour is selected by [actionId].
 *
 * Most ids forward a UI event to a view model; the others handle focus search,
 * hardware key input for a text field and error delivery.
 */
class ActionDispatcher(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val actionId: Int,
) : o_2(arity, flags, owner, boundReceiver, name, signature), (Any?) -> Any? {

    /**
     * The return type differs per branch: Unit from state updates, the callee's own result for
     * forwarded calls, and a Boolean for the focus and key branches.
     */
    override fun invoke(value: Any?): Any? = when (actionId) {

        0 -> (receiver as SignInViewModel).onToggle()

        1 -> (receiver as ContactDetailViewModel)
            .let { vm ->
                vm.uiState.update {
                    it.copy(editDisplayName = value as String)
                }
            }

        2 -> (receiver as ContactsViewModel)
            .let { vm ->
                val searchText = value as String
                // The search text is written both to the query flow and to the UI state copy, so
                // the two stay equal after every keystroke.
                vm.query.value = searchText
                vm.mutableUiState.update {
                    it.copy(query = searchText)
                }
            }

        3 -> (receiver as CallerDetailViewModel)
            .let { vm ->
                vm.mutableUiState.update {
                    // Any edit to the note clears noteSaved, so a saved indicator never shows
                    // beside text that differs from what was stored.
                    it.copy(noteInput = value as String, noteSaved = false)
                }
            }

        4 -> {
            val digit = value as Char
            val call: Call? = CallStateManager.activeCall
            // With no active call the safe call skips the tone, and the branch still returns Unit.
            call?.playDtmfTone(digit)
            Unit
        }

        5 -> {
            val audioRoute = (value as Number).toInt()
            val service: InCallService? = inCallService
            service?.setAudioRoute(audioRoute)

            // The picker is closed even when no in-call service is bound, so choosing a route
            // always dismisses it.
            CallStateManager.stateFlow.update {
                it.copy(showAudioRoutePicker = false)
            }
        }

        6 -> {
            (receiver as MessageComposeViewModel).let { vm ->
                vm.mutableUiState.update {
                    // Typing a name drops any selected contact, so the compose state never pairs
                    // edited text with a contact picked earlier.
                    it.copy(newMessageContactName = value as String, selectedContact = null)
                }
            }
        }

        7 -> {
                (receiver as MessageComposeViewModel).loadContactById(value as Long)
        }

        8 -> (receiver as MessagesViewModel).onSearchQueryChange(value as String)

        9 -> (receiver as NewMessageViewModel)
            .let { vm ->
                vm.query.value = value as String

                vm.mutableUiState.update {
                    // Each query change clears the previous error message.
                    it.copy(errorMessage = null)
                }
            }

        10 -> {
            (receiver as SignInViewModel)
                .let { vm ->
                    vm.mutableUiState.update {
                        it.copy(displayName = value as String)
                    }
                }
        }

        11 -> {
            (receiver as SignInViewModel)
                .let { vm ->
                    vm.mutableUiState.update {
                        it.copy(contactSyncEnabled = value as Boolean)
                    }
                }
        }

        12 -> {
            (receiver as CallHistoryViewModel)
                .let { vm ->
                    vm.filterState.value = value as CallFilter
                    // Viewing the missed calls marks them read, so the Phone tab's and the launcher's badges go down.
                    if (value == CallFilter.Missed) vm.viewModelScope.launch(Dispatchers.IO, block = MarkMissedCallsReadAction(vm.callHistoryRepository, null) as suspend CoroutineScope.() -> Unit)
                }
        }

        // Appends the typed text to the current input.
        13 -> (receiver as CallHistoryViewModel)
            .let { vm ->
                vm.dialedNumberState.value = vm.dialedNumberState.value + (value as String)
            }

        // Ids 14 to 17 forward the value directly to settings methods, so a wrong value type
        // throws before the method runs.
        14 -> (receiver as SettingsViewModel).setContactSyncEnabled(value as Boolean)

        15 -> (receiver as SettingsViewModel).setAppearance(value as TextSize)

        16 -> (receiver as SettingsViewModel).setDarkTheme(value as Boolean)

        17 -> (receiver as SettingsViewModel).unblockNumber(value as String)

        // Registers the listener once.
        18 -> {
            val listener = value as () -> Unit
            val listeners = (receiver as v0.s_2).t0
            if (!listeners.i(listener)) {
                listeners.b(listener)
            }
            Unit
        }

        // Moves focus to the next Android view in the given direction.
        19 -> (receiver as v0.s_2)
            .let { view ->
                val direction = (value as a0.b_2).a
                var moved = false
                // For direction values 7 and 8 no search is made, and the branch returns false.
                if (!a0.b_2.a(direction, 7) && !a0.b_2.a(direction, 8)) {
                    // A direction with no Android equivalent throws instead of returning false.
                    val androidDirection = a0.d_2.J(direction)
                        ?: throw IllegalStateException("Invalid focus direction")
                    val focusedBounds = view.v()
                    val focusedRect: Rect? = if (focusedBounds != null) c0.K_2.C(focusedBounds) else null
                    val finder = FocusFinder.getInstance()
                    // Without a focused rectangle the search starts from the view that currently
                    // holds focus. Otherwise it starts from the rectangle.
                    val next: View? = if (focusedRect == null) {
                        finder.findNextFocus(view, view.findFocus(), androidDirection)
                    } else {
                        finder.findNextFocusFromRect(view, focusedRect, androidDirection)
                    }
                    if (next != null) {
                        moved = a0.d_2.E(next, androidDirection, focusedRect)
                    }
                }
                moved
            }

        // Hardware key input for a text field: typed characters (with dead-key
        // combining) are committed, other key-down events are mapped to commands.
        20 -> (receiver as o0_2)
            .let { input ->
                val keyEvent: KeyEvent = (value as m0.b_2).a
                // This stays true unless typed text reaches a field that cannot be edited.
                var consumed = true

                val typedText: J0.a_2? =
                    if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                        val deadKeys: L_2 = input.i
                        val unicodeChar = keyEvent.unicodeChar
                        val codePoint: Int? =
                            if ((KeyCharacterMap.COMBINING_ACCENT and unicodeChar) != 0) {
                                deadKeys.a = unicodeChar and KeyCharacterMap.COMBINING_ACCENT_MASK
                                null
                            } else {
                                val pendingAccent = deadKeys.a
                                if (pendingAccent != null) {
                                    deadKeys.a = null
                                    // The stored accent is consumed by the next key. For example,
                                    // a grave accent followed by 'a' yields 'à'. When getDeadChar
                                    // returns 0, meaning no combination exists, the plain
                                    // character is used and the accent is dropped.
                                    KeyCharacterMap.getDeadChar(pendingAccent, unicodeChar)
                                        .takeIf { it != 0 } ?: unicodeChar
                                } else {
                                    unicodeChar
                                }
                            }
                        codePoint?.let { J0.a_2(StringBuilder().appendCodePoint(it).toString(), 1) }
                    } else {
                        null
                    }

                val preparedSelectionState: I0_2 = input.f
                val editable = input.d
                var handled = false
                if (typedText != null) {
                    if (editable) {
                        input.a(b0.f_2.u(typedText))
                        preparedSelectionState.a = null
                    } else {
                        // In a field that cannot be edited, typed text is left unconsumed, so the
                        // method returns false and the event can reach other handlers.
                        consumed = false
                    }
                    handled = consumed
                } else if (c1.c_2.j(m0.c_2.X(keyEvent), 2)) {
                    val command = input.j.o(keyEvent)
                    if (command != 0) {
                        // Command codes 1–17 and 26–43 leave the text unchanged, while 18–25 and
                        // 44–48 edit it. Any other non-zero code throws.
                        val editsText = when (command) {
                            in 1..17, in 26..43 -> false
                            in 18..25, in 44..48 -> true
                            else -> throw NullPointerException()
                        }
                        // Commands that do not edit run even in a read-only field, but editing
                        // commands there are skipped. For example, command 20 in a read-only field
                        // leaves handled false.
                        if (!editsText || editable) {
                            val result = Ref.BooleanRef()
                            // The flag starts true and is passed to the command, and its value
                            // after the command runs becomes the method's result.
                            result.element = true
                            val applyCommand = q0_2(command, input, result)
                            val layoutResult: z0_2 = input.a.d()
                            val textValue: J0.z_2 = input.c
                            val offsetMapping: J0.t_2 = input.g
                            val selection = A0_2(textValue, offsetMapping, layoutResult, preparedSelectionState)
                            applyCommand.invoke(selection)
                            // input.k is called only when either compared field of the selection
                            // differs from the current text value, so a command that changes
                            // nothing triggers no callback.
                            if (!D0.K_2.a(selection.f, textValue.b) || selection.g != textValue.a) {
                                val newValue = J0.z_2.a(textValue, selection.g, selection.f, 4)
                                input.k.invoke(newValue)
                            }
                            val undoManager: G0_2? = input.h
                            if (undoManager != null) {
                                undoManager.f = true
                            }
                            handled = result.element
                        }
                    }
                }
                // Keys that produce no text and map to no command, where the command is 0, return
                // false.
                handled
            }

        else -> {
            (receiver as W_2).l(value as Throwable)
            Unit
        }
    }
}
