package com.lannedor.app

import android.app.Application
import android.app.role.RoleManager
import android.content.Context
import android.content.Intent
import app.contacts.permissions.PermissionUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** A fresh install goes through the onboarding gates (get started, permissions, default phone app) to the main screen. */
@RunWith(RobolectricTestRunner::class)
class OnboardingGatesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun tap(c: ActivityController<MainActivity>, label: String) = AppRun.click(c.get().window.decorView, label)

    /** Back from a system dialog: the activity resumes and the gates re-read the setup state. */
    private fun returnToApp(c: ActivityController<MainActivity>) {
        c.pause().resume()
        AppRun.settle()
    }

    @Test
    fun freshInstallGoesThroughTheGatesToTheMainScreen() {
        AppRun.startStandIns(context, setupDone = false)
        val c = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()
        AppRun.settle()
        fun screen() = AppRun.visibleTexts(c.get().window.decorView)

        tap(c, "Get started")
        assertTrue(screen().toString(), "Permissions needed" in screen())
        tap(c, "Grant permissions")
        // The app asked for its permissions; the user grants them in the system dialog.
        assertEquals(PermissionUtils.permissionNames.toList(), shadowOf(c.get()).lastRequestedPermission.requestedPermissions.toList())
        shadowOf(context as Application).grantPermissions(*PermissionUtils.permissionNames)
        returnToApp(c)

        tap(c, "Continue") // the intro
        tap(c, "Grant permissions") // all granted: setup completes
        assertTrue(screen().toString(), "Default phone app" in screen())
        tap(c, "Set as default")
        // The app asked for the dialer role; the user accepts.
        assertEquals(RoleManager.ACTION_REQUEST_ROLE, shadowOf(c.get()).nextStartedActivityForResult.intent.action)
        shadowOf(context.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_DIALER)
        returnToApp(c)

        // The main screen: the Phone tab's call history over the bar.
        assertTrue(screen().toString(), "0715550123" in screen())
        assertEquals(listOf("1", "Phone", "Contacts", "1", "Messages", "Settings"), screen().takeLast(6))
    }
}
