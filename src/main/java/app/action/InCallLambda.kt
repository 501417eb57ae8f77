/*
 * Handles two call-screen callbacks for InCallActivity, chosen by index. Index 0 is a
 * disposable-effect body that installs a new CallStateListener on CallStateManager. Any other
 * index treats its argument as a phone number and places a call.
 */
package app.action

import listener.CallStateListener
import runtime.DisposableEffectScope
import app.calls.state.CallStateManager
import android.os.Bundle
import android.telecom.TelecomManager
import app.settings.base.StringUtils
import phone.PhoneNumbers
import com.lannedor.app.MainActivity
import com.lannedor.app.ui.incall.InCallActivity

class InCallLambda(val activity: InCallActivity, val index: Int) :
    Function1<Any?, Any?> {
    override fun invoke(o: Any?): Any? {
        return when (index) {
            0 -> {
                o as DisposableEffectScope
                CallStateManager.stateListener = CallStateListener(activity, 3)
                EmptyDisposable()
            }
            else -> {
                val number = o as String
                when {
                    // An empty number returns Unit without placing a call or resetting state.
                    StringUtils.isEmpty(number) -> Unit
                    else -> {
                        val systemService = activity.getSystemService(TelecomManager::class.java)
                        // If the TelecomManager service is null, the safe call skips placeCall,
                        // but resetState still runs.
                        systemService?.placeCall(PhoneNumbers.toUri(number), Bundle())
                        CallStateManager.resetState()
                        Unit
                    }
                }
            }
        }
    }
}
