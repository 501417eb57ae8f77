// Stands in for R8's holder of Compose runtime's collectAsState (compiled form): i(flow, initial) for
// a Flow, k(flow) for a StateFlow starting at its current value. The state returned is the runtime
// stand-in's own, which is a J.b0_2. R8 merged foundation's awaitEachGesture in as d(scope, block).
package c1

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.EmptyCoroutineContext

object b_2 {
    @JvmStatic
    fun i(flow: Flow<*>, initial: Any?, composer: Composer): J.b0_2 =
        @Suppress("UNCHECKED_CAST")
        collectAsState(flow as Flow<Any?>, initial, EmptyCoroutineContext, composer) as J.b0_2

    @JvmStatic
    fun k(flow: StateFlow<*>, composer: Composer): J.b0_2 =
        @Suppress("UNCHECKED_CAST")
        collectAsState(flow as Flow<Any?>, flow.value, EmptyCoroutineContext, composer) as J.b0_2

    @JvmStatic
    suspend fun d(scope: PointerInputScope, block: suspend AwaitPointerEventScope.() -> Unit) = scope.awaitEachGesture(block)
}
