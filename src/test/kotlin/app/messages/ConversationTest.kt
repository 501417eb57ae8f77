package app.messages

import android.app.Application
import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Intent
import android.graphics.Rect
import android.provider.ContactsContract
import android.provider.Telephony
import android.telecom.TelecomManager
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lannedor.app.AppRun
import com.lannedor.app.MainActivity
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import phone.PhoneSeed

/**
 * A conversation as a thread link opens it in MainActivity: its messages, marked read, each with
 * the card of what it carries (its own code, copied from the card; an amount; a link whose preview
 * is fetched from the page on a tap), a long press's menu that copies the body, and a reply that
 * the phone stores as sent. A long thread opens at its newest message and keeps a reply in view;
 * the header calls the number and offers to add it to the contacts, and its back arrow returns
 * to the inbox. A text that failed to send is deleted from its menu.
 */
@RunWith(RobolectricTestRunner::class)
class ConversationTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Reads one integer column of the SMS row with that id.
     */
    private fun column(id: Long, column: String): Int =
        app.contentResolver.query(ContentUris.withAppendedId(Telephony.Sms.CONTENT_URI, id), arrayOf(column), null, null, null)!!
            .use { it.moveToFirst(); it.getInt(0) }

    @Test
    fun opensThreadWithCardsAndMenuMarksItReadAndSendsReply() {
        AppRun.startStandIns(app)
        server.enqueue(MockResponse().setBody(
            """<title>Fallback</title><meta property="og:title" content="March statement"><meta name="description" content="Account 4471">"""))
        val url = server.url("/statement").toString()
        val bank = "0860111777"
        val texts = listOf("Your login code is 730615.", "Verification code 48213 for your card.",
            "Paid R34.69 at Shop. Avail bal R1 200.00", "Statement: $url")
        // The dates rise from 1000 to 1003, so the texts show oldest first. They start unread so
        // that opening the thread can be seen to mark them read.
        val ids = texts.mapIndexed { i, text -> PhoneSeed.addSms(app, bank, text, read = false, date = 1_000L + i) }
        val start = Intent(app, MainActivity::class.java).putExtra("message_thread_id", PhoneSeed.threadOf(app, bank))
        val root = Robolectric.buildActivity(MainActivity::class.java, start).setup().get().window.decorView
        AppRun.settle()
        val clipboard = { app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString() }
        val display = url.substringAfter("://")
        // The bank number has no contact, so the header shows the number. The link card asks for a
        // tap, and no request is made until then.
        assertEquals(listOf(bank, texts[0], "Verification code", "730615", "Tap the icon to copy",
            texts[1], "Verification code", "48213", "Tap the icon to copy", texts[2], "Paid", "R34.69", "Balance R1 200.00", "Copy",
            texts[3], display, "Tap to load a preview"), AppRun.visibleTexts(root).take(17))
        assertEquals(List(4) { 1 }, ids.map { column(it, Telephony.Sms.READ) })

        AppRun.click(root, "Tap to load a preview")
        // The preview shows og:title over "Fallback", then the description and the host.
        assertEquals(listOf(texts[3], "March statement", "Account 4471", java.net.URI(url).host),
            AppRun.visibleTexts(root).dropWhile { it != texts[3] }.take(4))
        AppRun.click(root, "Copy code")
        // Only the tapped card changes its hint to "Copied". Index 4 is the first card's hint at
        // 261.
        assertEquals("730615" to "Copied", clipboard() to AppRun.visibleTexts(root)[4])
        AppRun.click(root, texts[1], long = true)
        AppRun.click(root, "Copy")
        assertEquals(texts[1], clipboard())

        // The surrounding spaces are trimmed before the reply is stored and shown.
        AppRun.textViews(root).first { it is EditText }.text = "  On my way  "
        AppRun.settle()
        AppRun.click(root, SEND)
        assertTrue(AppRun.visibleTexts(root).toString(), "On my way" in AppRun.visibleTexts(root))
        val sent = app.contentResolver.query(Telephony.Sms.CONTENT_URI, arrayOf(Telephony.Sms.TYPE, Telephony.Sms.ADDRESS), "body = ?",
            arrayOf("On my way"), null)!!.use { it.moveToFirst(); it.getInt(0) to it.getString(1) }
        assertEquals(Telephony.Sms.MESSAGE_TYPE_SENT to bank, sent)
    }

    @Test
    fun longThreadShowsTheNewestAndTheHeaderCallsAndAddsTheNumber() {
        AppRun.startStandIns(app)
        val number = "0845550111"
        // Forty texts with rising dates, so "Text 40" is the newest.
        repeat(40) { PhoneSeed.addSms(app, number, "Text ${it + 1}", date = 1_000L + it) }
        val start = Intent(app, MainActivity::class.java).putExtra("message_thread_id", PhoneSeed.threadOf(app, number))
        val activity = Robolectric.buildActivity(MainActivity::class.java, start).setup().get()
        val root = activity.window.decorView
        AppRun.settle()
        fun shown(text: String) = AppRun.views(root).first { it is TextView && it.text.toString() == text }.getGlobalVisibleRect(Rect())
        val send = { AppRun.views(root).first { it.tag == SEND }.parent as View }
        // The newest text is in view, the oldest is scrolled off, and Send is off while the field
        // is empty.
        assertEquals(listOf(true, false, false), listOf(shown("Text 40"), shown("Text 1"), send().isEnabled))

        AppRun.textViews(root).first { it is EditText }.text = "On my way"
        AppRun.settle()
        assertTrue(send().isEnabled)
        AppRun.click(root, SEND)
        assertTrue(shown("On my way"))

        AppRun.click(root, "Call")
        // Call goes through TelecomManager, not through an activity intent.
        assertEquals(listOf("tel:$number"), shadowOf(app.getSystemService(TelecomManager::class.java)).allOutgoingCalls.map { it.address.toString() })
        AppRun.click(root, number)
        // Tapping the number in the header offers to add it to a contact, with the number
        // prefilled.
        val add = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT_OR_EDIT to number, add.action to add.getStringExtra(ContactsContract.Intents.Insert.PHONE))
        // Back is the arrow icon, which returns to the inbox.
        assertEquals(listOf("AutoMirrored.Filled.ArrowBack"), AppRun.views(root).filter { it.contentDescription == "Back" }.map { it.tag })
        AppRun.click(root, "Back")
        assertEquals("Messages", AppRun.visibleTexts(root).first())
    }

    @Test
    fun aTextThatFailedToSendIsDeletedFromItsMenu() {
        AppRun.startStandIns(app)
        // With sending stopped, the reply at 325 fails and shows its retry line.
        AppRun.stopSending(app)
        val number = "0845550111"
        PhoneSeed.addSms(app, number, "Hello")
        val start = Intent(app, MainActivity::class.java).putExtra("message_thread_id", PhoneSeed.threadOf(app, number))
        val root = Robolectric.buildActivity(MainActivity::class.java, start).setup().get().window.decorView
        AppRun.settle()
        AppRun.textViews(root).first { it is EditText }.text = "Running late"
        AppRun.settle()
        AppRun.click(root, SEND)
        // drop(1) skips the header.
        assertEquals(listOf("Hello", "Running late", "Not sent. Tap to retry."), AppRun.visibleTexts(root).drop(1).take(3))
        AppRun.click(root, "Running late", long = true)
        AppRun.click(root, "Delete conversation")
        // The thread's rows follow: the failed text and its retry line are gone, the field keeps its text.
        assertEquals(listOf("Hello", "Running late"), AppRun.visibleTexts(root).drop(1).filter { it in setOf("Hello", "Running late", "Not sent. Tap to retry.") })
        // The failed text is deleted from the provider as well as from the screen.
        assertEquals(0, app.contentResolver.query(Telephony.Sms.CONTENT_URI, null, "body = ?", arrayOf("Running late"), null)!!.use { it.count })
        AppRun.click(root, "Back")
        // The inbox no longer shows the deleted text, only "Hello".
        assertTrue(AppRun.visibleTexts(root).toString(), "Hello" in AppRun.visibleTexts(root) && "Running late" !in AppRun.visibleTexts(root))
    }

    private companion object {
        /** The send button's icon. */
        const val SEND = "AutoMirrored.Filled.Send"
    }
}
