package incall

import android.os.SystemClock
import android.telecom.Call
import android.telecom.CallAudioState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import app.action.ActionInvoker
import app.action.InCallLambda
import app.action.InCallBody
import app.blocking.CallerIdentity
import app.calls.state.ActiveCallState
import app.calls.state.CallStateManager
import app.dispatch.ActionDispatcher as CallActions
import app.ui.ActionDispatcher
import app.ui.ConstantProvider
import com.lannedor.app.ui.incall.InCallActivity
import kotlinx.coroutines.delay

/**
 * The in-call screen's body (compiled-form content of its theme): the call's [InCallBody]
 * with the caller, the call's status and its actions. [number] is the number the call info or the
 * launch intent gave; [uiState] holds an [InCallUiState], [callInfo] an [ActiveCallState].
 */
class InCallContent(
    private val number: String?,
    private val activity: InCallActivity,
    private val uiState: J.b0_2,
    private val callInfo: J.b0_2,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when no argument changed (low two bits equal 2) and the composer allows
        // skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val call = callInfo.value as ActiveCallState
        val caller = uiState.value as InCallUiState
        // The UI state's number wins over the launch number; both may be null.
        val shownNumber = caller.number ?: number
        // Seconds since the call connected, counted while it is connected.
        val clock = remember { mutableLongStateOf(0L) } as J.g0_2
        // Keyed on the connect time: a new time restarts the count, and null resets it to 0 and
        // stops. The loop ends when the effect leaves composition.
        LaunchedEffect(call.connectedAtMillis) {
            val connectedAt = call.connectedAtMillis ?: run { clock.longValue = 0L; return@LaunchedEffect }
            while (true) {
                // Connected at elapsed 10000 ms with now at 75500 ms gives 65 seconds.
                clock.longValue = (SystemClock.elapsedRealtime() - connectedAt) / 1000
                delay(1000)
            }
        }
        // Created once and kept across recompositions.
        val digits = remember { J.d_2.L("", J.V_2.j) }
        // Only an incoming call that is ringing counts, not an outgoing one.
        val ringingIn = call.state == Call.STATE_RINGING && call.isIncoming
        fun callAction(kind: Int) = CallActions(0, CallStateManager, CallStateManager::class.java, "callAction", "callAction()V", 0, kind) as () -> Unit
        fun uiAction(kind: Int) = ActionDispatcher(1, null, CallStateManager::class.java, "callAction", "callAction(Ljava/lang/Object;)V", 0, kind)
        // Mute, hold, keypad, audio-route picker and add call.
        fun control(kind: Int) = ActionInvoker(0, null, CallStateManager::class.java, "callControl", "callControl()V", 0, kind) as () -> Unit
        // Arguments are positional. The title is the name, else the number, else empty. The number
        // appears as a second line only under a name, no identity is passed without a number, and
        // keypad input dispatches only its last character.
        InCallBody(
            !ringingIn,
            shownNumber?.let { CallerIdentity(it, caller.callerName, null, caller.callerName != null) },
            caller.callerName ?: shownNumber ?: "",
            call,
            if (caller.callerName != null) shownNumber ?: "" else "",
            null,
            ringingIn,
            clock,
            callAction(25),
            callAction(28),
            InCallLambda(activity, 1) as (String) -> Unit,
            callAction(27),
            { entry: String -> entry.lastOrNull()?.let { uiAction(4)(it); ConstantProvider(2).invoke() }; Unit },
            uiAction(5) as (String) -> Unit,
            call.audioRoute == CallAudioState.ROUTE_SPEAKER,
            call.state == Call.STATE_ACTIVE,
            control(0),
            control(1),
            control(2),
            control(3),
            control(4),
            callAction(28),
            callAction(26),
            digits,
        ).invoke(composer, 0)
    }
}
