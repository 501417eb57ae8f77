package app.callblock

import J.b0_2

/** Hands the caller screen's number (kind 0: state holds an UnknownCallerUiState) to [callback]. */
class StateCallbackLambda(val kind: Int, val state: b0_2, val callback: Function1<Any?, Unit>) : Function0<Unit> {
    override fun invoke() {
        callback((state.value as UnknownCallerUiState).phoneNumber)
    }
}
