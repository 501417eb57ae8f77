package app.calls.state

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.telecom.Call
import android.telecom.CallAudioState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * Centralized manager for active call state.
 *
 * This singleton tracks active, ringing, and disconnecting calls, their states
 * and the current audio state. It exposes call state through a StateFlow that
 * UI components can observe.
 *
 * Key responsibilities:
 * - Track active calls and call state transitions
 * - Expose reactive state updates via StateFlow
 * - Track audio routing and mute state
 * - Report call capabilities (hold, merge)
 */
object CallStateManager {
    // Main thread handler for posting UI updates from Telecom callbacks
    val mainHandler = Handler(Looper.getMainLooper())

    // Reactive state flow for UI consumption
    val stateFlow = MutableStateFlow(ActiveCallState())
    val state = stateFlow.asStateFlow()

    /** The active call's state as the in-call screen reads it (CallStateHolder.callInfo). */
    val callInfo get() = state

    // Current active call and all pending calls being managed
    var activeCall: Call? = null
    /**
     * Insertion order is kept, so the call chosen after a disconnect depends on the order calls
     * were added.
     */
    val pendingCalls = LinkedHashSet<Call>()

    /**
     * Called when the call audio state changes (mute, speaker, bluetooth, etc.).
     *
     * Updates the state with new audio information while preserving other properties.
     */
    fun onCallAudioStateChanged(audioState: CallAudioState) {
        // Only the audio fields change; call fields written by updateState stay as they were.
        stateFlow.update { current ->
            current.copy(
                isMuted = audioState.isMuted,
                audioRoute = audioState.route,
                supportedAudioRoutes = audioState.supportedRouteMask
            )
        }
    }

    // Optional listener invoked after all calls have been cleared
    var stateListener: (() -> Unit)? = null

    /**
     * Clears all call state, resetting to empty.
     *
     * @param isIncoming Indicates if the call was incoming.
     */
    fun clearCalls(isIncoming: Boolean) {
        activeCall = null
        pendingCalls.clear()
        // A fresh state also resets connectedAtMillis and the keypad, dialer and picker flags.
        stateFlow.value = ActiveCallState(
            state = Call.STATE_DISCONNECTED,
            isIncoming = isIncoming
        )
        // Invoked after the flow already shows the disconnected state, so the listener sees the
        // cleared values.
        stateListener?.invoke()
    }

    /**
     * Hides the keypad, the add call dialer and the audio route picker.
     */
    fun resetState() {
        stateFlow.update {
            it.copy(
                showKeypad = false,
                showAddCallDialer = false,
                showAudioRoutePicker = false
            )
        }
    }

    /**
     * Updates the state based on the current active call.
     *
     * Reads call details and capabilities to construct a [ActiveCallState].
     */
    fun updateState() {
        // No active call means nothing to report; the last emitted state is left unchanged.
        val activeCall = activeCall ?: return
        val isIncoming = activeCall.details.callDirection == Call.Details.DIRECTION_INCOMING
        val callState = getCallState(activeCall)
        val currentState = stateFlow.value
        // The connect time is set once, on the first update that sees the call active, so holding
        // and resuming keeps the original start. Example: active at 5000 ms, held, active again:
        // stays 5000.
        val connectedAtMillis = if (callState == Call.STATE_ACTIVE && currentState.connectedAtMillis == null) {
            SystemClock.elapsedRealtime()
        } else if (callState == Call.STATE_DISCONNECTED) {
            null
        } else {
            currentState.connectedAtMillis
        }

        // Only call fields are replaced; mute, audio route and the UI visibility flags carry over
        // from the current value.
        stateFlow.update { current ->
            current.copy(
                state = callState,
                isIncoming = isIncoming,
                phoneNumber = activeCall.details.handle?.schemeSpecificPart,
                canHold = canHold(activeCall) || callState == Call.STATE_HOLDING,
                canMerge = Build.VERSION.SDK_INT >= 28 && (activeCall.details.callCapabilities and Call.Details.CAPABILITY_MERGE_CONFERENCE) != 0,
                callCount = pendingCalls.size,
                connectedAtMillis = connectedAtMillis,
                callId = System.identityHashCode(activeCall)
            )
        }
    }

    /**
     * Gets the current state of a call using the appropriate API for the Android version.
     */
    fun getCallState(call: Call): Int {
        return if (Build.VERSION.SDK_INT >= 31) {
            // On API 31 and later the state is read from the call details rather than from the
            // call itself.
            call.details.state
        } else {
            call.state
        }
    }

    /**
     * Determines if a call can be put on hold.
     *
     * @param call The call to check.
     * @return True if the call supports hold capability (before API 28: if it is currently active).
     */
    fun canHold(call: Call): Boolean {
        return if (Build.VERSION.SDK_INT >= 28) {
            // Kotlin's infix and binds tighter than !=, so this tests (callCapabilities and
            // CAPABILITY_HOLD) != 0.
            call.details.callCapabilities and Call.Details.CAPABILITY_HOLD != 0
        } else {
            getCallState(call) == Call.STATE_ACTIVE
        }
    }
}
