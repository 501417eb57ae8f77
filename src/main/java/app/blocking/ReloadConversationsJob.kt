package app.blocking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlin.coroutines.Continuation

/**
 * The job CallLogOrSmsObserver (SMS kind) launches on an SMS change: drops the cached threads and
 * sends the conversations read afresh.
 */
internal class ReloadConversationsJob(
    private val scope: ProducerScope<Any?>,
    completion: Continuation<*>?,
    private val repository: SmsThreadRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        repository.clearCache()
        scope.send(repository.getConversations(false))
    }
}
