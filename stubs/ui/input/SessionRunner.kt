// Stands in for the blink loop that Compose foundation's CursorAnimationState launches (R8 merged
// it into ui.input as the job SessionStarter starts): it waits for the previous job to end, then
// shows the cursor (progress 1) and hides it (0) every 500 ms until cancelled, ending hidden.
package ui.input

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class SessionRunner(
    private val previous: Job?,
    private val holder: SessionHolder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previous?.cancelAndJoin()
        try {
            while (true) {
                holder.progress.floatValue = 1f
                delay(500)
                holder.progress.floatValue = 0f
                delay(500)
            }
        } finally {
            holder.progress.floatValue = 0f
        }
    }
}
