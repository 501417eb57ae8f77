package app.permissionflow

import android.Manifest
import app.onboarding.PermissionStep
import androidx.compose.runtime.MutableIntState

/** The runtime permissions of each onboarding step, in order; Done asks for none. */
object PermissionSteps {
    @JvmStatic
    fun permissionsOf(step: PermissionStep): Array<String>? = when (step) {
        // Each step's permissions are asked for together; the screen counts a step as granted only
        // when every one is.
        PermissionStep.Phone -> arrayOf(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE)
        PermissionStep.CallLog -> arrayOf(Manifest.permission.READ_CALL_LOG, Manifest.permission.WRITE_CALL_LOG)
        PermissionStep.Contacts -> arrayOf(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS)
        PermissionStep.Sms -> arrayOf(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS, Manifest.permission.RECEIVE_SMS)
        PermissionStep.Done -> null
    }

    /**
     * The index is capped at Done's ordinal, so Done maps to Done and a skip never runs past it.
     */
    @JvmStatic
    fun nextOf(step: PermissionStep): PermissionStep = PermissionStep.entries[minOf(step.ordinal + 1, PermissionStep.Done.ordinal)]

    /** The notification step needs no request (before API 33): the pending request count goes back to none. */
    @JvmStatic
    fun markShown(requests: MutableIntState) {
        // Zero is also the counter's starting value.
        requests.intValue = 0
    }
}
