package com.lannedor.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The main screen's tabs and badges (again after a recreate), every route opening from it, and the deep links acted on once. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppRun.startStandIns(context)

    /**
     * setup() takes the activity to resumed; settling afterwards lets the loaded lists reach the
     * screen before it is read.
     */
    private fun start(intent: Intent): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { AppRun.settle() }

    private fun screen(c: ActivityController<MainActivity>) = AppRun.visibleTexts(c.get().window.decorView)

    private fun click(c: ActivityController<MainActivity>, label: String) = AppRun.click(c.get().window.decorView, label)

    @Test
    fun showsTheFourTabsWithMissedCallAndUnreadBadges() {
        val c = start(Intent(context, MainActivity::class.java))
        val shown = screen(c)
        // The Phone tab's call history (a contact's call under her name, as onboarding left the
        // contacts), then each bar item: badge count (if any) and label.
        assertTrue(shown.toString(), "0715550123" in shown && "Thandi Mokoena" in shown)
        // A badge count comes just before its label: "1" missed call on Phone and "1" unread text
        // on Messages.
        assertEquals(listOf("1", "Phone", "Contacts", "1", "Messages", "Settings"), shown.takeLast(6))
        // Viewing the missed calls marks them read: the Phone tab's badge and the launcher's go down.
        click(c, "Missed")
        assertEquals(listOf("Phone", "Contacts", "1", "Messages", "Settings"), screen(c).takeLast(5))
        // Only one "1" is left, the Messages badge.
        assertEquals(screen(c).toString(), 1, screen(c).count { it == "1" })
        // The launcher now counts only the unread text.
        assertTrue(AppRun.describeApplication(context), "Launcher badge: 1" in AppRun.describeApplication(context))
        // Android saves the state on turning the phone (and on Home): the main screen shows again.
        c.recreate()
        AppRun.settle()
        assertEquals(listOf("Phone", "Contacts", "1", "Messages", "Settings"), screen(c).takeLast(5))
    }

    @Test
    fun everyRouteOpensFromTheMainScreen() {
        val c = start(Intent(context, MainActivity::class.java))
        fun opens(label: String, vararg expected: String) {
            click(c, label)
            assertTrue(screen(c).toString(), screen(c).containsAll(expected.toList()))
        }
        // Back goes through the dispatcher, as the system back does, then settles before the
        // screen is read again.
        fun back() = c.get().onBackPressedDispatcher.onBackPressed().also { AppRun.settle() }
        // The number has no contact, so its own screen opens, not contact_detail.
        opens("0715550123", "Caller name lookup", "Block number") // unknown_caller: a number no contact has
        back()
        opens("0825550101", "Thandi Mokoena", "Edit contact") // contact_detail from a contact's call
        back()
        opens("Contacts", "My contact card", "Pieter van Wyk")
        opens("Thandi Mokoena", "Edit contact")
        back()
        opens("Settings", "Blocked numbers")
        opens("Messages", "Unread", "Thandi Mokoena")
        // The compose action is found by this label string as it stands.
        opens("Outlined.ChatBubbleOutline", "New message", "Enter a name or number")
        back()
        opens("Thandi Mokoena", "Your OTP is 489271. Do not share it.", "Type a message") // message_thread
        back()
        // A forwarded text: new_message/forward, then a typed number opens compose with the text.
        c.newIntent(Intent(context, MainActivity::class.java).putExtra("share_forward_text", "Hi there"))
        AppRun.settle()
        assertEquals(listOf("New message", "Hi there"), screen(c).take(2))
        // Depth-first search that returns the first EditText under the view, or null if there is
        // none.
        fun field(view: View): EditText? = when (view) {
            is EditText -> view
            is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { field(view.getChildAt(it)) }
            else -> null
        }
        field(c.get().window.decorView)!!.setText("0715550123")
        AppRun.settle()
        // Done on the keyboard submits the typed number.
        field(c.get().window.decorView)!!.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE)
        AppRun.settle()
        assertTrue(screen(c).toString(), screen(c).containsAll(listOf("0715550123", "Hi there")))
        // The new-message screen was left behind: back returns to the Messages tab.
        back()
        assertTrue("Unread" in screen(c))
    }

    @Test
    fun smsLinkOpensComposeOnceAndAgainOnANewLink() {
        // The sms_address extra opens compose with the address as the first text on screen.
        val c = start(Intent(context, MainActivity::class.java).putExtra("sms_address", "555 1234"))
        assertEquals("555 1234", screen(c).first())
        // A second link while the first's conversation is open shows its own conversation.
        c.newIntent(Intent(context, MainActivity::class.java).putExtra("sms_address", "0800 111 222"))
        AppRun.settle()
        assertEquals("0800 111 222", screen(c).first())
        c.get().onBackPressedDispatcher.onBackPressed()
        AppRun.settle()
        // Back from a linked conversation lands on the Messages tab.
        assertEquals("Messages", screen(c).first())
        // The link was consumed, so the same address sent again opens the compose screen again.
        c.newIntent(Intent(context, MainActivity::class.java).putExtra("sms_address", "555 1234"))
        AppRun.settle()
        assertEquals("555 1234", screen(c).first())
        // An sms: link opens its conversation and leaves the Phone tab's dial pad closed.
        c.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("sms:0800 111 222"), context, MainActivity::class.java))
        AppRun.settle()
        assertEquals("0800 111 222", screen(c).first())
        c.get().onBackPressedDispatcher.onBackPressed()
        AppRun.settle()
        click(c, "Phone")
        // With no "Close" shown, the dial pad is not open.
        assertFalse("Close" in screen(c))
    }

    @Test
    fun telLinkOpensPhoneTabWithTheNumberOnce() {
        val c = start(Intent(Intent.ACTION_VIEW, Uri.parse("tel:555"), context, MainActivity::class.java))
        // The dial pad opens with the number.
        assertTrue(screen(c).containsAll(listOf("555", "Call")))
        click(c, "Contacts")
        // Leaving the Phone tab shows that the tel link does not hold the screen on Phone.
        assertEquals("Contacts", screen(c).first())
        // The number was consumed, so the same link again brings the Phone tab back with it.
        c.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tel:555"), context, MainActivity::class.java))
        AppRun.settle()
        assertTrue(screen(c).containsAll(listOf("555", "Call")))
    }
}
