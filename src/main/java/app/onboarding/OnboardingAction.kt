/*
 * Maps an integer kind to one onboarding navigation, run when the object is invoked as a
 * no-argument function. Each call leaves the app for a web page via ACTION_VIEW, the app's
 * settings, or default-apps settings via PermissionUtils.
 */
package app.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.contacts.permissions.PermissionUtils

class OnboardingAction(private val context: Context, private val kind: Int) : Function0<Unit> {
    override fun invoke(): Unit {
        // Kinds 0 and 8 open the privacy page. Kinds 1, 2, 5 and 6 open app settings. Kinds 3, 4
        // and 7 open default apps. Any other value, including negatives, opens the terms page.
        when (kind) {
            0 -> context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://app.example/privacy")))
            1 -> PermissionUtils.openAppSettings(context)
            2 -> PermissionUtils.openAppSettings(context)
            3 -> PermissionUtils.launchSettings(context, Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"))
            4 -> PermissionUtils.launchSettings(context, Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"))
            5 -> PermissionUtils.openAppSettings(context)
            6 -> PermissionUtils.openAppSettings(context)
            7 -> PermissionUtils.launchSettings(context, Intent("android.settings.MANAGE_DEFAULT_APPS_SETTINGS"))
            8 -> context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://app.example/privacy")))
            else -> context.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://app.example/terms")))
        }
    }
}
