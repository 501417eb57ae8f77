package app.messages

import android.Manifest
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.provider.ContactsContract.Data
import android.provider.ContactsContract.RawContacts
import android.provider.Telephony
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.lannedor.app.AppRun
import com.lannedor.app.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import phone.PhoneSeed

/**
 * The Messages tab: the inbox's title, search, Unread filter and empty state, its SMS access read
 * again on every resume; a new message's contacts under their letters, as the phone has them after
 * changes made while Messages was in front, the typed number offered
 * and the error cleared by typing; forwarding a text of a thread to a contact with a thread, and a
 * shared text with "%", "+" and "/" to a typed new number as it was written.
 */
@RunWith(RobolectricTestRunner::class)
class MessagesScreensTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private lateinit var c: ActivityController<MainActivity>
    /**
     * Looked up on each use, so it always follows the controller's current activity.
     */
    private val root get() = c.get().window.decorView
    /**
     * Found again on each use, since each screen brings its own field.
     */
    private val field get() = AppRun.textViews(root).first { it is EditText }
    private fun shown() = AppRun.visibleTexts(root)

    @Before
    fun start() {
        AppRun.startStandIns(app)
        c = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        AppRun.settle()
    }

    // Ends the view models' collections, so that nothing of one test runs on in the next.
    @After
    fun stop() {
        c.pause().stop().destroy()
    }

    @Test
    fun inboxFiltersUnreadSearchesAndOpensAThread() {
        AppRun.click(root, "Messages")
        assertEquals(listOf("Messages", "Search", "Unread", "Pieter van Wyk"), shown().take(4))
        AppRun.click(root, "Unread")
        // Pieter van Wyk's thread has no unread text, so the filter hides it. The second tap below
        // turns the filter off.
        assertFalse(shown().toString(), "Pieter van Wyk" in shown())
        AppRun.click(root, "Unread")
        AppRun.click(root, "Search")
        field.text = "otp"
        AppRun.settle()
        // "otp" matches "OTP" in Thandi Mokoena's text whatever the case.
        assertEquals(listOf("otp", "Close", "Unread", "Thandi Mokoena", "Your OTP is 489271. Do not share it.", "1"), shown().take(6))
        field.text = "zzz"
        AppRun.settle()
        assertTrue(shown().toString(), "No messages yet" in shown())
        AppRun.click(root, "Close")
        // Close clears the query and brings back the full inbox header.
        assertEquals(listOf("Messages", "Search", "Unread", "Pieter van Wyk"), shown().take(4))
        AppRun.click(root, "Thandi Mokoena")
        assertTrue(shown().toString(), "Your OTP is 489271. Do not share it." in shown())
    }

    @Test
    fun inboxReadsSmsAccessAgainOnEveryResume() {
        AppRun.click(root, "Messages")
        shadowOf(app).denyPermissions(Manifest.permission.READ_SMS)
        // The permission is only read again on resume, so each change is followed by a pause and a
        // resume.
        c.pause().resume()
        AppRun.settle()
        assertTrue(shown().toString(), "Allow SMS access to see your messages." in shown())
        shadowOf(app).grantPermissions(Manifest.permission.READ_SMS)
        c.pause().resume()
        AppRun.settle()
        assertTrue(shown().toString(), "Thandi Mokoena" in shown())
    }

    @Test
    fun newMessageListsContactsUnderLettersOffersTheTypedNumberAndClearsTheError() {
        // Contacts added, renamed and deleted on the phone while the app is in the background with
        // Messages in front are offered as they are now once it is back in front.
        AppRun.click(root, "Messages")
        c.pause().stop()
        PhoneSeed.addContact(app, "Anele Dube", "0845550177")
        // Renames the contact by changing the row whose data1 holds the old name.
        app.contentResolver.update(Data.CONTENT_URI, ContentValues().apply { put(Data.DATA1, "Thandi Nkosi") }, "data1 = ?", arrayOf("Thandi Mokoena"))
        app.contentResolver.delete(RawContacts.CONTENT_URI, "display_name = ?", arrayOf("Pieter van Wyk"))
        c.restart().resume()
        AppRun.settle()
        AppRun.click(root, "Outlined.ChatBubbleOutline")
        // Anele is added, Thandi is renamed but keeps the number 0825550101, and Pieter is gone.
        assertEquals(listOf("New message", "Enter a name or number", "", "A", "A", "Anele Dube", "0845550177", "T", "T", "Thandi Nkosi", "0825550101"), shown())
        // Back is the arrow icon, which returns to the inbox.
        assertEquals(listOf("AutoMirrored.Filled.ArrowBack"), AppRun.views(root).filter { it.contentDescription == "Back" }.map { it.tag })
        AppRun.click(root, "Back")
        assertEquals("Messages", shown().first())
        AppRun.click(root, "Outlined.ChatBubbleOutline")
        field.text = "Thandi"
        AppRun.settle()
        // A name is not a number, so Done shows the error. Typing at 453 clears it.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppRun.settle()
        assertTrue(shown().toString(), "Enter a phone number." in shown())
        field.text = "073 555 0199"
        AppRun.settle()
        assertEquals(listOf("New message", "073 555 0199", "073 555 0199", "073 555 0199"), shown())
        AppRun.touch(root, "073 555 0199")
        // The thread opened has the number with its spaces removed: "073 555 0199" gives
        // "0735550199".
        assertEquals("0735550199", shown().first())
    }

    @Test
    fun forwardsTextsToAContactWithAThreadAndToANewNumber() {
        AppRun.click(root, "Contacts")
        AppRun.click(root, "Messages")
        AppRun.click(root, "Thandi Mokoena")
        AppRun.click(root, "Your OTP is 489271. Do not share it.")
        assertEquals(listOf("New message", "Your OTP is 489271. Do not share it."), shown().take(2))
        // Pieter has a thread, so it opens with the forwarded text already in the field.
        AppRun.click(root, "Pieter van Wyk")
        assertEquals(listOf("Pieter van Wyk", "0835550102", "Paid R34.69 at Shop. Avail bal R1 200.00"), shown().take(3))
        assertEquals("Your OTP is 489271. Do not share it.", field.text.toString())

        // %, +, /, & and "%41" test that the body is neither encoded nor decoded. "%41" must stay
        // as written.
        val text = "100% sure + 1/2 of it, see a/b?x=1&y=%41"
        // The share reaches the running activity through newIntent, not through a new launch.
        c.newIntent(Intent(app, MainActivity::class.java).putExtra("share_forward_text", text))
        AppRun.settle()
        assertEquals(listOf("New message", text), shown().take(2))
        field.text = "073 555 0199"
        AppRun.settle()
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppRun.settle()
        assertEquals(text, field.text.toString())
        AppRun.click(root, "AutoMirrored.Filled.Send")
        val sent = app.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.ADDRESS, Telephony.Sms.TYPE), "body = ?", arrayOf(text), null)!!
            .use { it.moveToFirst(); it.getString(0) to it.getInt(1) }
        // The address is stored as typed, spaces included.
        assertEquals("073 555 0199" to Telephony.Sms.MESSAGE_TYPE_SENT, sent)
    }
}
