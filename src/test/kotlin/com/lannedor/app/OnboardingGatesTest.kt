package com.lannedor.app

import android.content.Context
import android.content.Intent
import app.contacts.permissions.PermissionUtils
import app.di.AppComponent
import app.hilt.ComponentHolder
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import signin.GoogleAccounts

/**
 * A fresh install goes through the onboarding gates: get started, the permission steps (a refusal
 * shows the step's rationale), the intro, sign-in, the contact-sync consent and the default phone
 * app, and ends registered on the server with its consent stored.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingGatesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun start(): ActivityController<MainActivity> {
        AppRun.startStandIns(context, setupDone = false)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().also { AppRun.settle() }
    }

    private fun screen(c: ActivityController<MainActivity>) = AppRun.visibleTexts(c.get().window.decorView)

    private fun steps(c: ActivityController<MainActivity>, vararg steps: String) = steps.forEach { AppRun.userStep(c, if (it.startsWith("type:")) it else "click:$it") }

    @Test
    fun freshInstallSignsInWithGoogleAndConsents() {
        val c = start()
        steps(c, "Get started")
        AppRun.click(c.get().window.decorView, "Grant permissions")
        AppRun.answerSystem(c, grant = false) // the phone step refused: its rationale
        assertTrue(screen(c).toString(), screen(c).containsAll(listOf("Call phone", "Place calls and know who is calling.", "Try again", "Open app settings")))
        steps(c, "Try again", "Continue") // every step granted, then the intro asks for the text messages
        assertTrue(PermissionUtils.checkStatus(context))
        steps(c, "Continue with Google", "Sync contacts", "Continue")
        assertTrue(screen(c).toString(), "Set as default phone app" in screen(c))
        steps(c, "Set as default phone app", "Continue")

        // The main screen; the consent step imported the contacts, so the history names Thandi.
        assertTrue(screen(c).toString(), "Thandi Mokoena" in screen(c))
        assertEquals(listOf("1", "Phone", "Contacts", "1", "Messages", "Settings"), screen(c).takeLast(6))
        assertEquals(listOf("Test User <test.user@example.com> contact_sync_enabled=true"), AppRun.server.describeUsers())
        val preferences = ((context as ComponentHolder).generatedComponent() as AppComponent).appPreferencesProvider.get() as AppPreferences
        assertTrue(runBlocking { preferences.contactConsent.first() && preferences.isOnboardingComplete() })
    }

    @Test
    fun withoutGoogleATypedNameRegisters() {
        val c = start()
        GoogleAccounts.signOut()
        steps(c, "Get started", "Grant permissions", "Continue", "Continue with Google")
        assertTrue(screen(c).toString(), "Not signed in to a Google account." in screen(c))
        steps(c, "Continue without Google", "Continue")
        assertTrue(screen(c).toString(), "Display name is required." in screen(c))
        steps(c, "type:Lerato", "Continue", "Continue") // registered; consent with sync left off
        assertTrue(screen(c).toString(), "Set as default phone app" in screen(c))
        assertEquals(listOf("Lerato <null> contact_sync_enabled=false"), AppRun.server.describeUsers())
    }
}
