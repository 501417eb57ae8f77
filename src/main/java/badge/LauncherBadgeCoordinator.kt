package badge

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.blocking.CallLogDataSource
import app.blocking.CallLogObserverCoroutine
import app.blocking.SmsObserverRegistrar
import app.blocking.SmsThreadRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch
import sync.LauncherBadgeManager

/**
 * Keeps the launcher badge at unread SMS plus missed calls not yet seen, following changes to the
 * SMS provider and the call log for as long as the scope lives.
 */
class LauncherBadgeCoordinator internal constructor(
    private val smsRepository: SmsThreadRepository,
    private val callHistoryRepository: CallLogDataSource,
    private val launcherBadgeManager: LauncherBadgeManager,
) {
    /**
     * Each call launches another collector. It lasts until scope is cancelled.
     */
    fun start(scope: CoroutineScope) {
        // Unread counts per thread, sent at the start, after each SMS change, whenever the texts are
        // re-synced and whenever a screen of the app comes to the front (so a count read before SMS
        // access was granted does not stay).
        val unreadSms = merge(
            callbackFlow(SmsObserverRegistrar(smsRepository, null)),
            merge(smsRepository.updateChannel, resumes()).map { smsRepository.getUnreadCounts() },
        )
        // Missed calls not yet seen, sent at the start and after each call-log change.
        val missedCalls = callbackFlow { CallLogObserverCoroutine(callHistoryRepository).run(this) }
        scope.launch {
            // combine waits until both flows have emitted at least once, so nothing is published
            // before then. Unread counts of 2 and 3 plus 4 missed calls publish 9.
            combine(unreadSms, missedCalls) { unread, missed ->
                (unread as Map<*, *>).values.sumOf { it as Int } + missed as Int
            }.distinctUntilChanged().collect { launcherBadgeManager.publish(it) }
        }
    }

    /** Sends each time one of the app's activities resumes (back from a permission prompt among others). */
    private fun resumes() = callbackFlow {
        // The application context makes the callbacks cover every activity of the app.
        val application = smsRepository.context.applicationContext as Application
        val callbacks = object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) {
                // trySend never suspends. If the buffer is full the signal is dropped, which loses
                // nothing, since each signal only triggers a fresh read.
                trySend(Unit)
            }
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        }
        application.registerActivityLifecycleCallbacks(callbacks)
        // Unregisters when collection stops, so the callbacks do not outlive the collector.
        awaitClose { application.unregisterActivityLifecycleCallbacks(callbacks) }
    }
}
