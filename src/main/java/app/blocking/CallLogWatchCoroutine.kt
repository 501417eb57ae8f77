package app.blocking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

internal class CallLogWatchCoroutine(
    private val producer: ProducerScope<Any?>,
    private val dataSource: CallLogDataSource,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    /** The body CallLogOrSmsObserver launches: one pass for the producer it was made with. */
    override suspend fun invoke(p1: CoroutineScope) = run(producer)

    /**
     * Does one load-and-send pass only; it never registers an observer, so later call log changes
     * are not re-emitted.
     */
    suspend fun run(scope: ProducerScope<Any?>) {
        CallLogObserverCoroutine.awaitAndEmit(scope, dataSource)
    }
}
