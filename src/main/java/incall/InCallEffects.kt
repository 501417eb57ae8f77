package incall

import app.calls.state.ActiveCallState
import app.calls.state.CallStateManager
import com.lannedor.app.ui.incall.InCallActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** LaunchedEffect body keyed on the call's number: loads what the screen shows of it. */
@Suppress("UNUSED_PARAMETER")
fun LoadNumberEffect(viewModel: InCallViewModel, completion: Continuation<*>?, number: String?): suspend CoroutineScope.() -> Unit =
    { viewModel.loadNumber(number) }

/** DisposableEffect body for the activity's lifetime in the composition: InCallLambda kind 0. */
typealias ActivityDisposeEffect = app.action.InCallLambda

/**
 * LaunchedEffect body keyed on the call id: a new call starts with the keypad, add-call dialer and
 * audio-route picker hidden.
 */
@Suppress("UNUSED_PARAMETER")
fun CallIdEffect(activity: InCallActivity, callInfo: J.b0_2, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit = {
    if ((callInfo.value as ActiveCallState).callId != 0) CallStateManager.resetState()
}
