package app.blocking

import kotlinx.coroutines.channels.ProducerScope

internal class CallLogWatchCoroutine(
    private val dataSource: CallLogDataSource,
) {

    /**
     * Does one load-and-send pass only; it never registers an observer, so later call log changes
     * are not re-emitted.
     */
    suspend fun run(scope: ProducerScope<Any?>) {
        CallLogObserverCoroutine.awaitAndEmit(scope, dataSource)
    }
}
