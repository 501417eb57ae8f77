package com.lannedor.app

import android.content.Context
import android.content.Intent
import android.util.TypedValue
import android.widget.TextView
import app.di.AppComponent
import app.hilt.ComponentHolder
import app.prefs.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import phone.PhoneSeed

/**
 * The Settings tab of a registered user with contact sync on: the theme switches, the count of the
 * phone's contacts, the sync switch, the default-SMS-app,
 * terms and privacy rows and deleting the account.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    private fun settings(): ActivityController<MainActivity> {
        // syncOn = true starts with a registered user whose contact sync is on.
        AppRun.startStandIns(context, syncOn = true)
        val c = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup()
        AppRun.settle()
        AppRun.userStep(c, "click:Settings")
        return c
    }

    private fun screen(c: ActivityController<MainActivity>) = AppRun.visibleTexts(c.get().window.decorView)

    /** The shown text [label]'s colour and size in sp. */
    private fun look(c: ActivityController<MainActivity>, label: String): Pair<Int, Float> =
        AppRun.textViews(c.get().window.decorView).first { it.text.toString() == label }.let { view: TextView ->
            view.currentTextColor to view.textSize / TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 1f, context.resources.displayMetrics)
        }

    @Test
    fun darkThemeAndSmallTextApplyOnScreen() {
        val c = settings()
        // The default light scheme: dark text at the 14sp body size.
        assertEquals(0xFF1C1B1F.toInt() to 14f, look(c, "Dark theme"))
        assertEquals(16f, look(c, "Blocked numbers").second, 0.01f)
        AppRun.userStep(c, "click:Dark theme")
        AppRun.userStep(c, "click:Small")
        // Light text on the dark scheme; the body and titleMedium sizes scaled by 7/8.
        assertEquals(0xFFE6E1E5.toInt() to 12.25f, look(c, "Dark theme"))
        // 16sp × 7/8 = 14sp.
        assertEquals(14f, look(c, "Blocked numbers").second, 0.01f)
    }

    @Test
    fun countingContactsAgainReadsThePhone() {
        val c = settings()
        assertTrue(screen(c).toString(), "2 contacts synced" in screen(c))
        PhoneSeed.addContact(context, "Anele Dube", "0845550177")
        AppRun.userStep(c, "click:Count contacts again")
        assertTrue(screen(c).toString(), "3 contacts synced" in screen(c))
    }

    @Test
    fun turningContactSyncOffAndOnTellsTheServer() {
        val c = settings()
        // Each click flips the switch and the new value reaches the server.
        AppRun.userStep(c, "click:Share contacts and use the community spam list")
        assertEquals(listOf("Lerato Dlamini <null> contact_sync_enabled=false"), AppRun.server.describeUsers())
        AppRun.userStep(c, "click:Share contacts and use the community spam list")
        assertEquals(listOf("Lerato Dlamini <null> contact_sync_enabled=true"), AppRun.server.describeUsers())
    }

    @Test
    fun defaultSmsAppTermsAndPrivacyRowsOpenTheirPages() {
        val c = settings()
        // Each row's click is checked by the next activity it starts, in row order.
        val opened = listOf("Set as default SMS app", "Terms of service", "Privacy policy").map { row ->
            AppRun.userStep(c, "click:$row")
            shadowOf(c.get()).nextStartedActivity.let { "${it.action} ${it.dataString}" }
        }
        // The default SMS row opens the system default-apps settings with no data; the others open
        // web pages.
        assertEquals(listOf("android.settings.MANAGE_DEFAULT_APPS_SETTINGS null", "android.intent.action.VIEW https://app.example/terms",
            "android.intent.action.VIEW https://app.example/privacy"), opened)
    }

    @Test
    fun deletingTheAccountAsksThenForgetsTheUser() {
        val c = settings()
        AppRun.userStep(c, "click:Delete account")
        assertTrue(screen(c).toString(), screen(c).containsAll(listOf("Delete your account?", "Cancel")))
        AppRun.userStep(c, "click:Cancel")
        assertFalse(screen(c).toString(), "Delete your account?" in screen(c))
        AppRun.userStep(c, "click:Delete account")
        AppRun.userStep(c, "click:Delete account") // the dialog's, first on screen
        // The account is gone on the server and the stored access token is cleared.
        assertEquals(emptyList<String>(), AppRun.server.describeUsers())
        val preferences = ((context as ComponentHolder).generatedComponent() as AppComponent).appPreferencesProvider.get() as AppPreferences
        assertNull(runBlocking { preferences.getAccessToken() })
        assertTrue(screen(c).toString(), "Before you start" in screen(c)) // onboarding again
    }
}
