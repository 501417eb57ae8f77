package app.messages

import android.app.Application
import android.content.Intent
import android.provider.Telephony
import android.widget.EditText
import com.lannedor.app.AppRun
import com.lannedor.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Forwarding from the Messages tab: a tap on a message of a thread offers it for forwarding; picked
 * for a contact who has a thread, it waits in that thread's compose field; a shared text with "%",
 * "+" and "/" goes to a typed new number as it was written.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesScreensTest {
    @Test
    fun forwardsTextsToAContactWithAThreadAndToANewNumber() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppRun.startStandIns(app)
        val c = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        AppRun.settle()
        val root = c.get().window.decorView
        val field = { AppRun.textViews(root).first { it is EditText } }
        // The Contacts tab reads the phone's contacts into the app's table, which the pick list shows.
        AppRun.click(root, "Contacts")
        AppRun.click(root, "Messages")
        AppRun.click(root, "Thandi Mokoena (1)")
        AppRun.click(root, "Your OTP is 489271. Do not share it.")
        assertEquals(listOf("Back", "Forward message", "Your OTP is 489271. Do not share it."), AppRun.visibleTexts(root).take(3))
        AppRun.click(root, "Pieter van Wyk")
        assertEquals(listOf("Back", "Pieter van Wyk", "Paid R34.69 at Shop. Avail bal R1 200.00"), AppRun.visibleTexts(root).take(3))
        assertEquals("Your OTP is 489271. Do not share it.", field().text.toString())

        val text = "100% sure + 1/2 of it, see a/b?x=1&y=%41"
        c.newIntent(Intent(app, MainActivity::class.java).putExtra("share_forward_text", text))
        AppRun.settle()
        assertEquals(listOf("Back", "Forward message", text), AppRun.visibleTexts(root).take(3))
        field().text = "073 555 0199"
        AppRun.settle()
        AppRun.click(root, "Open")
        assertEquals(text, field().text.toString())
        AppRun.click(root, "Send")
        val sent = app.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.ADDRESS, Telephony.Sms.TYPE), "body = ?", arrayOf(text), null)!!
            .use { it.moveToFirst(); it.getString(0) to it.getInt(1) }
        assertEquals("073 555 0199" to Telephony.Sms.MESSAGE_TYPE_SENT, sent)
        // Ends the view models' collections, so that nothing of this test runs on in the next.
        c.pause().stop().destroy()
    }
}
