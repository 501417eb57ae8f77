package app.calls

import kotlinx.coroutines.CoroutineScope

/**
 * Collects the flow exposed by the source's repository and hands each value,
 * together with this scope, back to the source.
 *
 * @param source The object whose repository flow is collected.
 */
suspend fun CoroutineScope.collectCallStates(source: CallStateSource) {
    // Runs until the flow completes or this scope is cancelled; each value is passed back with the
    // receiver scope as the first argument.
    source.repository.observe().collect { state ->
        source.onCallState(this, state)
    }
}
