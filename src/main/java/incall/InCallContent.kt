package incall

import android.telecom.Call
import android.telecom.VideoProfile
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.calls.state.ActiveCallState
import app.calls.state.CallStateManager
import com.lannedor.app.R
import com.lannedor.app.ui.incall.InCallActivity

/**
 * The in-call screen's body (compiled-form content of its theme): the caller's name or number, the
 * call's status, and answer (ringing incoming call) and decline / hang-up buttons. [number] is the
 * number the call info or the launch intent gave; [uiState] holds an [InCallUiState], [callInfo]
 * an [ActiveCallState].
 */
class InCallContent(
    private val number: String?,
    private val activity: InCallActivity,
    private val uiState: J.b0_2,
    private val callInfo: J.b0_2,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val call = callInfo.value as ActiveCallState
        val caller = uiState.value as InCallUiState
        val shownNumber = caller.number ?: number
        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(caller.callerName ?: shownNumber ?: "", style = MaterialTheme.typography.headlineMedium)
            if (caller.callerName != null && shownNumber != null) Text(shownNumber, style = MaterialTheme.typography.bodyLarge)
            Text(stringResource(statusText(call)), style = MaterialTheme.typography.bodyLarge)
            val ringing = call.state == Call.STATE_RINGING
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                if (ringing && call.isIncoming) {
                    Button(onClick = { CallStateManager.activeCall?.answer(VideoProfile.STATE_AUDIO_ONLY) }) {
                        Text(stringResource(R.string.answer))
                    }
                }
                if (call.state != Call.STATE_DISCONNECTED) {
                    OutlinedButton(onClick = {
                        val active = CallStateManager.activeCall
                        if (ringing) active?.reject(false, null) else active?.disconnect()
                    }) { Text(stringResource(R.string.decline)) }
                }
            }
        }
    }

    /** The status line's text for the call's telecom state. */
    private fun statusText(call: ActiveCallState): Int = when (call.state) {
        Call.STATE_DIALING -> R.string.calling
        Call.STATE_RINGING -> if (call.isIncoming) R.string.incoming_call else R.string.ringing
        Call.STATE_HOLDING -> R.string.on_hold
        Call.STATE_DISCONNECTED -> R.string.call_ended
        Call.STATE_CONNECTING -> R.string.connecting
        else -> R.string.call
    }
}
