package app.blocking

import android.os.Handler
import android.os.Looper
import android.provider.Telephony
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

/**
 * Body of a callbackFlow that sends the unread SMS counts per thread (thread id to count, only
 * threads with unread messages): once at the start, then after each change to the SMS provider.
 */
internal class SmsObserverRegistrar(
    private val repository: SmsThreadRepository,
    completion: Continuation<*>?,
) : suspend (ProducerScope<Any?>) -> Unit {

    override suspend fun invoke(scope: ProducerScope<Any?>) {
        syncRecords(scope, repository, false)

        val observer = UnreadSmsObserver(scope, repository, System.currentTimeMillis(), Handler(Looper.getMainLooper()))
        repository.contentResolver.registerContentObserver(Telephony.Sms.CONTENT_URI, true, observer)

        // The observer lives as long as the producer.
        scope.awaitClose { repository.contentResolver.unregisterContentObserver(observer) }
    }

    companion object {
        /** Changes this soon after registration are held back until then, so one burst sends once. */
        private const val SETTLE_MILLIS = 500L

        /**
         * Sends the current unread counts; a refresh first drops the cached threads, which are
         * out of date after a change.
         */
        @JvmStatic
        suspend fun syncRecords(scope: ProducerScope<Any?>, repository: SmsThreadRepository, refresh: Boolean) {
            if (refresh) repository.clearCache()
            scope.send(repository.getUnreadCounts())
        }

        /** Waits until the settle time after the registration at lastUpdate has passed, then syncs. */
        @JvmStatic
        suspend fun awaitDelay(scope: ProducerScope<Any?>, repository: SmsThreadRepository, lastUpdate: Long) {
            delay(lastUpdate + SETTLE_MILLIS - System.currentTimeMillis())
            syncRecords(scope, repository, true)
        }
    }
}
