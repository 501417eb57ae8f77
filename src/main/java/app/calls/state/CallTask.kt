/*
 * Runs one queued action on the main thread, such as the tasks CallCallback posts through
 * CallStateManager.mainHandler. Kind 0 changes CallStateManager's shared activeCall, pendingCalls
 * and state flow for one call, and kind 1 passes the code to an IntConsumer.
 */
package app.calls.state

import android.telecom.Call
import java.util.function.IntConsumer

/**
 * Runnable posted to the main thread: either handles a call state change for
 * [CallStateManager] or passes a code to an [IntConsumer].
 */
class CallTask private constructor(
    val kind: Int,
    private val code: Int,
    private val target: Any
) : Runnable {
    constructor(call: Call, code: Int) : this(0, code, call)
    constructor(consumer: IntConsumer, code: Int) : this(1, code, consumer)

    override fun run() {
        when (this.kind) {
            0 -> {
                val call = target as Call
                // A disconnected call leaves pendingCalls, and if it was active, the oldest
                // remaining pending call (LinkedHashSet keeps insertion order) takes its place, or
                // null.
                if (this.code == Call.STATE_DISCONNECTED) {
                    CallStateManager.pendingCalls.remove(call)
                    if (CallStateManager.activeCall == call) {
                        CallStateManager.activeCall = CallStateManager.pendingCalls.firstOrNull()
                    }
                    if (CallStateManager.pendingCalls.isEmpty()) {
                        // With no calls left, isIncoming is carried over from the last published
                        // state.
                        val isIncoming = CallStateManager.stateFlow.value.isIncoming
                        CallStateManager.clearCalls(isIncoming)
                    } else {
                        CallStateManager.updateState()
                    }
                } else {
                    val activeCall = CallStateManager.activeCall
                    // Changes on a non-active call publish nothing, and with no active call
                    // updateState returns at once.
                    if (activeCall == null || call == activeCall) {
                        CallStateManager.updateState()
                    }
                }
            }
            else -> {
                val consumer = target as IntConsumer
                consumer.accept(this.code)
            }
        }
    }
}
