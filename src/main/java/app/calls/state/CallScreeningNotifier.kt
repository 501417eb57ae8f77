package app.calls.state

import android.provider.Settings
import com.lannedor.app.telephony.CallerCallScreeningService

/**
 * Looks up the caller of a screened call and shows the caller overlay when
 * drawing overlays is allowed.
 */
suspend fun notifyCallScreening(
    service: CallerCallScreeningService,
    phoneNumber: String
) {
    val fallbackDisplayName = service.callHistoryRepository.getFallbackContactName(phoneNumber)
    val identity = service.callHistoryRepository.getCallerIdentity(phoneNumber)
    val context = service.applicationContext
    val displayName = identity.displayName ?: fallbackDisplayName
    // Without the overlay permission nothing is shown, though both lookups above have already run.
    if (Settings.canDrawOverlays(context)) {
        // The overlay is shown from the main thread because this function may resume on another
        // thread.
        CallerOverlay.mainHandler.post {
            CallerOverlay.show(
                context,
                displayName,
                identity.photoUri,
                phoneNumber,
                identity.isKnownContact
            )
        }
    }
}
