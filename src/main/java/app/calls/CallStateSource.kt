package app.calls

import app.calls.state.ActiveCallState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * What [collectCallStates] follows: its repository's call states, each handed back through
 * [onCallState] with the collecting scope.
 */
interface CallStateSource {
    val repository: Repository

    fun onCallState(scope: CoroutineScope, state: ActiveCallState)

    fun interface Repository {
        fun observe(): Flow<ActiveCallState>
    }
}

/** The empty call state: one object, so that results compare by identity ([DefaultStateFactory]). */
object EmptyCallState
