package app.calllog

import android.content.Context
import android.content.Intent
import android.provider.CallLog
import android.telecom.TelecomManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.blocking.BlockEntry
import app.blocking.ContactBlockRepository
import app.di.AppComponent
import app.hilt.ComponentHolder
import com.lannedor.app.AppRun
import com.lannedor.app.MainActivity
import kotlinx.coroutines.runBlocking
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
 * The Phone tab of the main screen lists the phone's calls by caller with each call's type, time and
 * the block list's flags, filters missed ones, opens the caller screen of a spam number (whose third
 * button opens the dial pad with the number) and places a call from the dial pad.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneTabTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Collects the content descriptions of every ImageView, depth first. The call-type icons are
     * checked through these, not through text.
     */
    private fun descriptions(v: View): List<String> = when (v) {
        is ImageView -> listOfNotNull(v.contentDescription?.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { descriptions(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun listsCallsWithTypesAndFlagsFiltersOpensSpamCallerAndPlacesACall() {
        AppRun.startStandIns(context)
        // Thandi (a contact) called, was called and missed; 0865550466 is community spam; 0875550577 the user blocked.
        PhoneSeed.addCall(context, "0825550101", CallLog.Calls.OUTGOING_TYPE, date = System.currentTimeMillis() + 1_000)
        // The contact's calls are dated after now, so they are newer than the others and the
        // missed call is the newest of the three.
        PhoneSeed.addCall(context, "0825550101", CallLog.Calls.MISSED_TYPE, date = System.currentTimeMillis() + 2_000)
        // These two dates lie shortly after the epoch, older than the contact's calls.
        PhoneSeed.addCall(context, "0865550466", CallLog.Calls.INCOMING_TYPE, date = 1_000)
        PhoneSeed.addCall(context, "0875550577", CallLog.Calls.INCOMING_TYPE, date = 2_000)
        // The block list comes from the app's own component, so the entries are the ones the
        // screen reads.
        val blockList = ((context as ComponentHolder).generatedComponent() as AppComponent).callerIdRepositoryProvider.get() as ContactBlockRepository
        runBlocking {
            // One community spam entry and one manual block. Each row must show its label, its
            // flag text and its source.
            blockList.saveBlockEntry(BlockEntry("0865550466", "Loan offers", "spam", 1L, "community"))
            blockList.saveBlockEntry(BlockEntry("0875550577", "Blocked number", "blocked", 1L, "manual"))
        }
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
        val root = activity.window.decorView
        AppRun.settle()
        var shown = AppRun.visibleTexts(root)
        // Thandi's row: her avatar's initial, her name with her three calls, the newest (missed) call's number.
        val thandi = shown.indexOf("Thandi Mokoena (3)")
        // The texts around the name run in order: the initial before it, the newest call's number
        // after it. (3) counts all three calls.
        assertEquals(shown.toString(), listOf("T", "Thandi Mokoena (3)", "0825550101"), shown.subList(thandi - 1, thandi + 2))
        // Call types are checked as icon descriptions, not as visible text.
        assertTrue(descriptions(root).containsAll(listOf("Missed call", "Incoming call")))
        assertTrue(shown.toString(), shown.containsAll(listOf("Loan offers", "Spam", "community", "Blocked number", "Blocked", "manual")))

        AppRun.click(root, "Missed")
        shown = AppRun.visibleTexts(root)
        // Under Missed the contact's row stays and the spam caller's row, which has no missed
        // call, goes.
        assertTrue("Thandi Mokoena" in shown && "0715550123" in shown && "Loan offers" !in shown)
        AppRun.click(root, "All")

        // The community's spam number opens the caller screen as reported spam, with no report offered; its third
        // button opens the dial pad with the number.
        AppRun.click(root, "Loan offers")
        shown = AppRun.visibleTexts(root)
        assertTrue(shown.toString(), "Reported as spam" in shown && "Report spam" !in shown && "SMS" !in shown)
        AppRun.click(root, "Keypad")
        // The caller screen's Keypad starts ACTION_DIAL with the number rather than placing a
        // call.
        assertEquals("${Intent.ACTION_DIAL} tel:0865550466", shadowOf(activity).nextStartedActivity.let { "${it.action} ${it.data}" })
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.settle()

        // The tab's own Keypad: typing the prefix 082 offers the matching contact, and picking it
        // fills in the number.
        AppRun.click(root, "Keypad")
        listOf("0", "8", "2").forEach { AppRun.click(root, it) }
        AppRun.click(root, "Thandi Mokoena  0825550101")
        AppRun.click(root, "Call")
        val placed = shadowOf(context.getSystemService(TelecomManager::class.java)).allOutgoingCalls.map { it.address.toString() }
        // Exactly one outgoing call is placed, to the picked contact's number.
        assertEquals(listOf("tel:0825550101"), placed)
    }
}
