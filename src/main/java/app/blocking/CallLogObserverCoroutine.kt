package app.blocking

import android.os.Handler
import android.os.Looper
import android.provider.CallLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.withContext

internal class CallLogObserverCoroutine(
    private val dataSource: CallLogDataSource,
) {

    /**
     * Emits once before registering, so collectors get an initial load even if the call log never
     * changes.
     */
    suspend fun run(scope: ProducerScope<Any?>) {
        awaitAndEmit(scope, dataSource)

        val handler = Handler(Looper.getMainLooper())
        val observer = ContactsObserver(scope, dataSource, handler)

        dataSource.contentResolver.registerContentObserver(
            CallLog.Calls.CONTENT_URI, true, observer
        )

        // Suspends until the producer closes, then unregisters the observer so it does not outlive
        // the scope.
        scope.awaitClose { dataSource.contentResolver.unregisterContentObserver(observer) }
    }

    companion object {
        /**
         * Sends the Result itself, so a failed load still emits and the failure reaches the
         * collector.
         */
        suspend fun awaitAndEmit(s: ProducerScope<Any?>, source: CallLogDataSource) {
            // Loads on the IO dispatcher and sends the result
            val result = withContext(Dispatchers.IO) {
                source.fetchCallLogs()
            }
            s.send(result)
        }
    }
}
