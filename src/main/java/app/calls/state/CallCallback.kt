package app.calls.state

import android.telecom.Call

/**
 * Callback handler for individual call state changes.
 *
 * This class receives callbacks from the Telecom framework when a specific call's
 * state changes (e.g., from RINGING to ACTIVE, or when details change like the
 * phone number).
 *
 * The callback posts its work to the main thread, where it delegates to
 * [CallStateManager] to update the shared call state, which triggers UI updates
 * via StateFlow.
 */
class CallCallback : Call.Callback() {
    /**
     * Telecom may invoke this off the main thread; posting keeps every read and write of the
     * manager's state on the main thread.
     */
    override fun onDetailsChanged(changedCall: Call, details: Call.Details) {
        // Update state when details change (e.g., phone number becomes available)
        CallStateManager.mainHandler.post { CallStateManager.updateState() }
    }

    /**
     * The reported state is passed on so a disconnect can be handled before updateState reads the
     * call, which needs the active call reselected first.
     */
    override fun onStateChanged(changedCall: Call, state: Int) {
        // Update state when call state changes (e.g., RINGING -> ACTIVE)
        CallStateManager.mainHandler.post { CallTask(changedCall, state).run() }
    }
}
