package sync

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import com.lannedor.app.R

/**
 * Shows a count on the app's launcher icon the way Android supports it: one silent notification on
 * a channel that may show a badge, carrying the count as its number. A count of 0 removes it.
 */
class LauncherBadgeManager(private val context: Context) {
    /** The count last published (0 before the first). */
    @Volatile
    var count: Int = 0
        private set

    fun publish(count: Int) {
        // The count is stored first, so it holds the requested value even when there is no manager
        // or the notification is cancelled.
        this.count = count
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        // A zero or negative count cancels the notification instead of posting a badge of 0.
        if (count <= 0) {
            manager.cancel(NOTIFICATION_ID)
            return
        }
        // The channel is created on each publish so it exists before notify. Low importance keeps
        // it silent.
        val channel = NotificationChannel(CHANNEL_ID, context.getString(R.string.launcher_badge_channel), NotificationManager.IMPORTANCE_LOW)
        channel.setShowBadge(true)
        manager.createNotificationChannel(channel)
        // Without a launch intent the content intent is null, and tapping the notification opens
        // nothing.
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context, 0, it, PendingIntent.FLAG_IMMUTABLE)
        }
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_notify_chat)
            .setContentTitle(context.getString(R.string.launcher_badge_text, count))
            .setNumber(count)
            .setBadgeIconType(Notification.BADGE_ICON_SMALL)
            .setOnlyAlertOnce(true)
            .setContentIntent(open)
            .build()
        // The fixed ID makes each new count replace the previous notification instead of adding
        // one.
        manager.notify(NOTIFICATION_ID, notification)
    }

    companion object {
        const val CHANNEL_ID = "launcher_badge"
        const val NOTIFICATION_ID = 1001
    }
}
