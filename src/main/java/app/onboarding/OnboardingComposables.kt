package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The fixed pieces of the permission flow's screens (the *ComposableKeys hold one lambda each): a
 * title and, for most, a line saying what the step or the choice is for.
 */
class OnboardingComposables private constructor(val title: String, val text: String?) : () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            Text(title, style = MaterialTheme.typography.titleMedium)
            // A null text shows the title only, as for defaultStep and permissionGranted.
            if (text != null) Text(text, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /**
     * ofStep's list must keep PermissionStep's order: ordinal 0 gets phoneStep and 4 gets
     * doneStep. Ordinal 5 or above throws IndexOutOfBoundsException.
     */
    companion object {
        @JvmField val phoneStep = OnboardingComposables("Phone", "Place calls and know who is calling.")
        @JvmField val callLogStep = OnboardingComposables("Call log", "Show your recent and missed calls.")
        @JvmField val contactsStep = OnboardingComposables("Contacts", "Show your contacts' names, call and message them.")
        @JvmField val smsStep = OnboardingComposables("SMS", "Read and send your text messages.")
        @JvmField val doneStep = OnboardingComposables("All set", "Every permission is granted.")
        @JvmField val overlayStep = OnboardingComposables("Display over other apps", "Show who is calling over other apps.")
        @JvmField val notificationStep = OnboardingComposables("Notifications", "Tell you about missed calls and new messages.")
        @JvmField val batteryStep = OnboardingComposables("Battery", "Keep caller ID working in the background.")
        @JvmField val storageStep = OnboardingComposables("Storage", "Read contact cards shared with Lannedor.")
        @JvmField val defaultStep = OnboardingComposables("Permission", null)
        @JvmField val permissionRationale = OnboardingComposables("Permissions", "Lannedor needs these to be your phone, contacts and messages app.")
        @JvmField val permissionGranted = OnboardingComposables("Granted", null)
        @JvmField val dialerRationale = OnboardingComposables("Default phone app", "Set Lannedor as your default phone app to handle your calls and screen spam.")
        @JvmField val overlayRationale = OnboardingComposables("Caller ID over other apps", "Allow Lannedor to display over other apps to show who is calling.")
        @JvmField val roleRationale = OnboardingComposables("Call screening", "As your default phone app, Lannedor screens incoming calls to identify callers and spam.")
        @JvmField val roleDenied = OnboardingComposables("Not the default phone app", "Lannedor was not made the default phone app. Try again to go on.")

        /** The piece of a permission step, in [PermissionStep] order. */
        @JvmStatic
        fun ofStep(step: PermissionStep): OnboardingComposables = listOf(phoneStep, callLogStep, contactsStep, smsStep, doneStep)[step.ordinal]
    }
}
