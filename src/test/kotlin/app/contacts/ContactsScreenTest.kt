package app.contacts

import android.content.Context
import android.content.Intent
import android.provider.CallLog
import android.provider.ContactsContract.CommonDataKinds.Email
import android.provider.ContactsContract.CommonDataKinds.Phone
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import com.lannedor.app.AppRun
import com.lannedor.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import phone.PhoneSeed

/**
 * The Contacts tab as MainActivity shows it on a phone-sized screen: its search header (by name, every number and
 * e-mail), one row a contact, the A–Z index scrolling to a letter and marking the section in view, and a contact's actions.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ContactsScreenTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * "2Go Taxis" starts with a digit, so the list has a # section, where the index drag at 96
     * starts. These 11 and Zola make 12 of the 14 contacts counted at 72. The other two come from
     * startStandIns: Pieter van Wyk is found at 77 but is not added here.
     */
    private val names = listOf("Themba Zulu", "Andile Mthembu", "Bongani Dube", "Carla Botha", "Dineo Moloi", "Eben Smit",
        "Fikile Ndlovu", "Gugu Nkosi", "Johan Venter", "Mpho Sithole", "2Go Taxis")

    @Before
    fun setUp() {
        AppRun.startStandIns(context)
        // Zola has two numbers, an e-mail and a WhatsApp profile under the international form of the first.
        val zola = PhoneSeed.addContact(context, "Zola Zulu", "0725550301")
        PhoneSeed.addRow(context, zola, Phone.CONTENT_ITEM_TYPE, "0115550302")
        PhoneSeed.addRow(context, zola, Email.CONTENT_ITEM_TYPE, "zola@zulu.example")
        // The profile holds the international form of 0725550301: the leading 0 becomes 27, giving
        // 27725550301. Both WhatsApp buttons at 133 must open this number.
        PhoneSeed.addRow(context, zola, "vnd.android.cursor.item/vnd.com.whatsapp.profile", "27725550301@s.whatsapp.net")
        // Every contact gets its own number, e.g. i = 0 gives 0735550300 and i = 10 gives
        // 0735550310. None of them starts with 0835 or 0115, so the searches at 77 and 78 can each
        // match one contact only.
        names.forEachIndexed { i, name -> PhoneSeed.addContact(context, name, "07355503%02d".format(i)) }
    }

    private fun contactsTab(): View {
        val root = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get().window.decorView
        AppRun.settle()
        AppRun.click(root, "Contacts")
        return root
    }

    /**
     * Keeps only the known contact names, in the order shown, so headers, letters and numbers
     * don't enter the comparisons.
     */
    private fun shownNames(root: View) = AppRun.visibleTexts(root).filter { it in names + listOf("Zola Zulu", "Pieter van Wyk", "Thandi Mokoena") }

    private fun search(root: View, query: String): List<String> {
        (AppRun.views(root).first { it is EditText } as EditText).setText(query)
        AppRun.settle()
        return shownNames(root)
    }

    @Test
    fun listsEachContactOnceAndSearchesByNameEveryNumberAndEmail() {
        val root = contactsTab()
        val shown = AppRun.visibleTexts(root)
        assertEquals(shown.toString(), listOf("Contacts", "14 contacts", "Search contacts"), shown.take(3))
        // Zola has four data rows but must appear as a single row.
        assertEquals(1, shown.count { it == "Zola Zulu" })

        AppRun.click(root, "Search contacts")
        // "zu" must match "Zulu" whatever the case. It finds both surnames, and Zola's e-mail
        // matches too without adding a second row.
        assertEquals(listOf("Themba Zulu", "Zola Zulu"), search(root, "zu"))
        assertEquals(listOf("Pieter van Wyk"), search(root, "0835"))
        // The second number must be searchable, not only the first.
        assertEquals(listOf("Zola Zulu"), search(root, "0115550302"))
        assertEquals(listOf("Zola Zulu"), search(root, "zola@zulu"))
        assertEquals(emptyList<String>(), search(root, "xyz"))
    }

    @Test
    fun theIndexScrollsToALetterAndMarksTheSectionInView() {
        val root = contactsTab()
        val scroll = AppRun.views(root).first { it is ScrollView } as ScrollView
        val list = scroll.getChildAt(0) as ViewGroup
        // Each letter appears twice: as a section header inside the scroll view and in the index
        // outside it. inList picks which one.
        fun letter(text: String, inList: Boolean) = AppRun.views(root).filter { it is TextView && it.text.toString() == text }
            .first { view -> generateSequence(view) { it.parent as? View }.any { it === scroll } == inList } as TextView
        // Walks up to the list's direct child, whose top is the scroll offset that brings that
        // section to the top.
        fun itemTop(view: View) = generateSequence(view) { it.parent as View }.first { it.parent === list }.top
        // The list must be taller than the 891dp-high screen, or the scrolling below proves
        // nothing.
        val maxScroll = list.height - scroll.height
        assertTrue(maxScroll > 0)
        // The index marks the section of the list's last item in view, in the headers' colour: not Z at the top.
        assertNotEquals(letter("Z", true).currentTextColor, letter("Z", false).currentTextColor)

        AppRun.touch(root, "#", "D")
        assertEquals(itemTop(letter("D", true)), scroll.scrollY)
        assertTrue(scroll.scrollY > 0)
        // Z's section is too short to reach the top, so the scroll stops at its end. Its last item
        // is then in Z, which gives the index letter the header colour.
        AppRun.touch(root, "D", "Z")
        assertEquals(maxScroll, scroll.scrollY)
        assertEquals(letter("Z", true).currentTextColor, letter("Z", false).currentTextColor)
    }

    @Test
    fun aContactsRecentCallsAreListedAndCleared() {
        // The call is to Zola's second number, so a contact's recent calls cover all of its
        // numbers.
        PhoneSeed.addCall(context, "0115550302", CallLog.Calls.INCOMING_TYPE, new = false)
        val root = contactsTab()
        AppRun.click(root, "Zola Zulu")
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.visibleTexts(root).any { it.startsWith("Incoming · ") })
        AppRun.click(root, "Clear")
        assertTrue(AppRun.visibleTexts(root).toString(), "Recent calls" !in AppRun.visibleTexts(root))
        // Clear must delete the call from the call log, not just hide it from the screen.
        assertEquals(0, context.contentResolver.query(CallLog.Calls.CONTENT_URI, null, "number = ?", arrayOf("0115550302"), null)!!.use { it.count })
    }

    @Test
    fun aContactOffersEveryActionOnThePhoneScreen() {
        val root = contactsTab()
        AppRun.click(root, "Zola Zulu")
        // The top bar: one back arrow, and no title.
        assertEquals(1, AppRun.views(root).count { it.contentDescription == "Back" })
        AppRun.click(root, "More")
        // Every action must fit wholly inside the window width. last picks the latest such view,
        // so the menu's "More" wins over the button that opened it.
        for (label in listOf("Call", "Messages", "SMS", "WhatsApp", "☆", "Edit contact", "More", "Block number", "Report spam")) {
            val view = AppRun.views(root).last { it is TextView && it.text.toString() == label }
            val at = IntArray(2).also { view.getLocationInWindow(it) }
            assertTrue("$label at ${at[0]}+${view.width} of ${root.width}", view.width > 0 && at[0] >= 0 && at[0] + view.width <= root.width)
        }
        val app = shadowOf(RuntimeEnvironment.getApplication())
        AppRun.click(root, "SMS")
        // SMS goes to the first number, not the second.
        assertEquals(Intent.ACTION_SENDTO to "smsto:0725550301", app.nextStartedActivity.let { it.action to it.dataString })
        // Both WhatsApp buttons (the action row's and the number's) open the chat with the number WhatsApp knows.
        for (button in AppRun.views(root).filter { it is TextView && it.text.toString() == "WhatsApp" }) {
            // The label is not clickable itself; its first clickable ancestor handles the tap.
            generateSequence(button) { it.parent as View }.first { it.isClickable }.performClick()
            assertEquals("https://wa.me/27725550301", app.nextStartedActivity.dataString)
        }
        AppRun.click(root, "Back")
        assertTrue(AppRun.visibleTexts(root).toString(), "Search contacts" in AppRun.visibleTexts(root))
    }
}
