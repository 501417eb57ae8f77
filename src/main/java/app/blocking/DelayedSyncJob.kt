package app.blocking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

/** The job UnreadSmsObserver launches on an SMS change: a settled re-send of the unread counts. */
internal class DelayedSyncJob(
    private val scope: ProducerScope<Any?>,
    private val repository: SmsThreadRepository,
    private val lastUpdate: Long,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The coroutine scope passed to invoke is unused; the wait runs against the producer
        // scope.
        SmsObserverRegistrar.awaitDelay(scope, repository, lastUpdate)
    }
}
