package com.lannedor.app

import android.content.Context
import android.app.role.RoleManager
import android.content.Intent
import android.graphics.Typeface
import android.provider.CallLog
import android.provider.Settings
import app.contacts.permissions.PermissionUtils
import app.di.AppComponent
import app.hilt.ComponentHolder
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import phone.PhoneSeed
import signin.GoogleAccounts

/**
 * A fresh install goes through the onboarding gates: get started (with its links), the permission
 * steps (a refusal shows the step's rationale), the intro, sign-in, the contact-sync consent, caller
 * ID over other apps (granted or refused) and the default phone app, and ends registered on the
 * server with its consent stored and the launcher badge counting the texts it may now read.
 */
@RunWith(RobolectricTestRunner::class)
class OnboardingGatesTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun start(): ActivityController<MainActivity> {
        // setupDone = false starts from a fresh install, so onboarding shows instead of the main
        // screen.
        AppRun.startStandIns(context, setupDone = false)
        return Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().also { AppRun.settle() }
    }

    private fun screen(c: ActivityController<MainActivity>) = AppRun.visibleTexts(c.get().window.decorView)

    /**
     * Entries prefixed "type:" are passed to userStep unchanged. Every other entry becomes a
     * click.
     */
    private fun steps(c: ActivityController<MainActivity>, vararg steps: String) = steps.forEach { AppRun.userStep(c, if (it.startsWith("type:")) it else "click:$it") }

    @Test
    fun freshInstallSignsInWithGoogleAndConsents() {
        val c = start()
        steps(c, "Privacy policy") // the link under Get started
        // The link only starts a browser intent; onboarding stays on screen.
        assertEquals("https://app.example/privacy", shadowOf(c.get()).nextStartedActivity.dataString)
        steps(c, "Get started")
        // Clicked directly rather than through steps, so the system permission request can be
        // answered with a refusal.
        AppRun.click(c.get().window.decorView, "Grant permissions")
        AppRun.answerSystem(c, grant = false) // the phone step refused: its rationale
        assertTrue(screen(c).toString(), screen(c).containsAll(listOf("Call phone", "Place calls and know who is calling.", "Try again", "Open app settings")))
        // "Try again" is then answered with grants; checkStatus is true only once every step is
        // granted.
        steps(c, "Try again", "Continue") // every step granted, then the intro asks for the text messages
        assertTrue(PermissionUtils.checkStatus(context))
        // The Google button: its mark, then its label in bold.
        val google = screen(c).indexOf("Continue with Google")
        // The mark "G" is its own text, shown just before the label.
        assertEquals("G", screen(c)[google - 1])
        assertEquals(Typeface.BOLD, AppRun.textViews(c.get().window.decorView).first { it.text.toString() == "Continue with Google" }.typeface.style)
        steps(c, "Continue with Google", "Sync contacts", "Continue")
        // Caller ID over other apps: Allow asks for call screening, then for the overlay; both granted.
        assertTrue(screen(c).toString(), "Caller ID over other apps" in screen(c))
        steps(c, "Allow")
        assertTrue(Settings.canDrawOverlays(context) && context.getSystemService(RoleManager::class.java)!!.isRoleHeld(RoleManager.ROLE_CALL_SCREENING))
        assertTrue(screen(c).toString(), "Set as default phone app" in screen(c))
        steps(c, "Set as default phone app", "Continue")

        // The main screen; the consent step imported the contacts, so the history names Thandi.
        assertTrue(screen(c).toString(), "Thandi Mokoena" in screen(c))
        assertEquals(listOf("1", "Phone", "Contacts", "1", "Messages", "Settings"), screen(c).takeLast(6))
        // The launcher badge counts the text that could be read once access was granted, and follows the next call.
        assertTrue(AppRun.describeApplication(context), "Launcher badge: 2" in AppRun.describeApplication(context))
        PhoneSeed.addCall(context, "0715550124", CallLog.Calls.MISSED_TYPE)
        AppRun.settle()
        assertTrue(AppRun.describeApplication(context), "Launcher badge: 3" in AppRun.describeApplication(context))
        // The server has one user, with the Google account's name and email and sync on.
        assertEquals(listOf("Test User <test.user@example.com> contact_sync_enabled=true"), AppRun.server.describeUsers())
        // Preferences come from the app's Hilt component, the same instance the app wrote through.
        val preferences = ((context as ComponentHolder).generatedComponent() as AppComponent).appPreferencesProvider.get() as AppPreferences
        assertTrue(runBlocking { preferences.contactConsent.first() && preferences.isOnboardingComplete() })
    }

    @Test
    fun withoutGoogleATypedNameRegisters() {
        val c = start()
        // Signed out before onboarding starts, so "Continue with Google" fails with its message.
        GoogleAccounts.signOut()
        steps(c, "Get started", "Grant permissions", "Continue", "Continue with Google")
        assertTrue(screen(c).toString(), "Not signed in to a Google account." in screen(c))
        steps(c, "Continue without Google", "Continue")
        assertTrue(screen(c).toString(), "Display name is required." in screen(c))
        // The name is typed, then Continue registers and Continue again accepts the consent with
        // sync off.
        steps(c, "type:Lerato", "Continue", "Continue") // registered; consent with sync left off
        // Call screening and the overlay refused: setup goes on without them.
        AppRun.click(c.get().window.decorView, "Allow")
        // There are two refusals: the call-screening role first, then drawing over other apps.
        AppRun.answerSystem(c, grant = false)
        AppRun.answerSystem(c, grant = false)
        assertFalse(Settings.canDrawOverlays(context))
        assertTrue(screen(c).toString(), "Set as default phone app" in screen(c))
        // Without a Google account there is no email, which the server shows as "<null>".
        assertEquals(listOf("Lerato <null> contact_sync_enabled=false"), AppRun.server.describeUsers())
    }
}
