package app.calls.state

import android.telecom.CallAudioState

/**
 * Represents the current state of an active call.
 *
 * This data class contains all the information needed by the UI to display the call state.
 * It's typically managed by [CallStateManager] and exposed as a StateFlow for UI consumers.
 *
 * @property state The current call state (e.g., [Call.STATE_ACTIVE], [Call.STATE_RINGING])
 * @property isIncoming True if this is an incoming call, false for outgoing
 * @property phoneNumber The phone number for this call (if available)
 * @property isMuted True if the microphone is currently muted
 * @property audioRoute The current audio route (speaker, earpiece, etc.)
 * @property supportedAudioRoutes Bitmask of supported audio routes for this call
 * @property canHold True if the call can be put on hold
 * @property canMerge True if the call can be merged with another call (API 28+)
 * @property callCount Total number of active calls
 * @property showKeypad True if the keypad should be displayed
 * @property showAddCallDialer True if the add call dialer should be displayed
 * @property showAudioRoutePicker True if the audio route picker should be displayed
 * @property connectedAtMillis Elapsed realtime (ms) when the call was first connected. Null until active.
 * @property callId Identity of the active call; 0 when there is none.
 */
data class ActiveCallState(
    val state: Int = 0,
    val isIncoming: Boolean = false,
    val phoneNumber: String? = null,
    val isMuted: Boolean = false,
    val audioRoute: Int = CallAudioState.ROUTE_EARPIECE,
    val supportedAudioRoutes: Int = CallAudioState.ROUTE_EARPIECE or CallAudioState.ROUTE_SPEAKER,
    val canHold: Boolean = false,
    val canMerge: Boolean = false,
    val callCount: Int = 0,
    val showKeypad: Boolean = false,
    val showAddCallDialer: Boolean = false,
    val showAudioRoutePicker: Boolean = false,
    val connectedAtMillis: Long? = null,
    val callId: Int = 0
) {
    /** The number as the in-call screen reads it. */
    val number: String? get() = phoneNumber
}
