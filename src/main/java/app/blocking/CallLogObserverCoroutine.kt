package app.blocking

import android.os.Handler
import android.os.Looper
import android.provider.CallLog
import kotlinx.coroutines.CoroutineScope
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
        val observer = CallLogOrSmsObserver(scope, dataSource, handler, 0)

        dataSource.contentResolver.registerContentObserver(
            CallLog.Calls.CONTENT_URI, true, observer
        )

        // Suspends until the producer closes, then unregisters the observer so it does not outlive
        // the scope.
        scope.awaitClose { dataSource.contentResolver.unregisterContentObserver(observer) }
    }

    companion object {
        /**
         * Copies the call log into the database, then sends the count of missed calls not yet
         * seen (0 when the call log cannot be read).
         */
        @JvmStatic
        suspend fun awaitAndEmit(s: ProducerScope<Any?>, source: CallLogDataSource) {
            // Loads on the IO dispatcher and sends the count
            withContext(Dispatchers.IO) {
                source.fetchCallLogs()
            }
            @Suppress("UNCHECKED_CAST")
            s.send(withContext(Dispatchers.IO, CountMissedCallsAction(source, null) as suspend CoroutineScope.() -> Int))
        }
    }
}
