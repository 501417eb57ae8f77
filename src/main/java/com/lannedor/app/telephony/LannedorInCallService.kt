package com.lannedor.app.telephony

import android.content.Intent
import android.media.RingtoneManager
import android.telecom.Call
import android.telecom.CallAudioState
import android.telecom.InCallService
import app.call.inCallService
import app.calls.audio.ringtone
import app.calls.state.CallCallback
import app.calls.state.CallStateManager
import app.calls.state.CallTask
import com.lannedor.app.ui.incall.InCallActivity

/**
 * The dialer's in-call service, bound by telecom while the app is the default phone app: it is the
 * app's [inCallService] while bound, tracks every call in [CallStateManager] (a [CallCallback] per
 * call), rings for an incoming call and opens [InCallActivity] for each new call.
 */
class LannedorInCallService : InCallService() {
    private val callbacks = HashMap<Call, CallCallback>()

    override fun onCreate() {
        super.onCreate()
        // Other app code reaches the bound service through this reference while telecom keeps it
        // bound.
        inCallService = this
    }

    override fun onDestroy() {
        // Cleared only while it still points here, so a newer instance's reference survives an
        // older one's destroy.
        if (inCallService === this) inCallService = null
        super.onDestroy()
    }

    override fun onCallAdded(call: Call) {
        super.onCallAdded(call)
        // Set again for every call, so the reference follows the instance telecom is delivering
        // calls to.
        inCallService = this
        val callback = CallCallback()
        callbacks[call] = callback
        // The callback is stored before registering so that onCallRemoved can always find and
        // unregister it.
        call.registerCallback(callback)
        CallStateManager.pendingCalls.add(call)
        // The newest call (an incoming one, or one dialled with add call) is the one shown.
        CallStateManager.activeCall = call
        CallStateManager.updateState()
        if (CallStateManager.getCallState(call) == Call.STATE_RINGING) {
            // A ringtone still playing for an earlier call is stopped first, so that only one
            // rings and the reference holds the new one.
            ringtone?.stop()
            ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE))
                ?.also { it.play() }
        }
        // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK. The data is the call's
        // handle, or null when details have none.
        startActivity(
            Intent(this, InCallActivity::class.java)
                .setData(call.details?.handle)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    override fun onCallRemoved(call: Call) {
        super.onCallRemoved(call)
        // A call with no stored callback is only removed, with nothing to unregister.
        callbacks.remove(call)?.let { call.unregisterCallback(it) }
        ringtone?.stop()
        ringtone = null
        // A call removed without a last state change is handled as disconnected.
        if (call in CallStateManager.pendingCalls) CallTask(call, Call.STATE_DISCONNECTED).run()
    }

    override fun onCallAudioStateChanged(audioState: CallAudioState) {
        CallStateManager.onCallAudioStateChanged(audioState)
    }
}
