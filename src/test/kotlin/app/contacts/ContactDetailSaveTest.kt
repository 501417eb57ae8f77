package app.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import com.lannedor.app.AppRun
import com.lannedor.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A contact's edit and save, opened from the Contacts tab as MainActivity shows it: an edited name is saved on the
 * phone and a blank one refused; the owner's own card (ContactsContract.Profile) shows its number and saves too.
 */
@RunWith(RobolectricTestRunner::class)
class ContactDetailSaveTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() = AppRun.startStandIns(context)

    private fun open(row: String): View {
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
        val root = activity.window.decorView
        AppRun.settle()
        AppRun.click(root, "Contacts")
        AppRun.click(root, row)
        return root
    }

    private fun saveName(root: View, name: String) {
        AppRun.click(root, "Edit contact")
        (AppRun.views(root).first { it is EditText } as EditText).setText(name)
        AppRun.settle()
        AppRun.click(root, "Save changes")
    }

    private fun phoneNames(uri: Uri) = context.contentResolver.query(uri, arrayOf(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY), null, null, null)!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun anEditedNameIsSavedOnThePhoneAndABlankOneIsRefused() {
        val root = open("Pieter van Wyk")
        saveName(root, "Pieter de Wet")
        assertTrue(AppRun.visibleTexts(root).containsAll(listOf("Pieter de Wet", "0835550102")))
        assertTrue("Pieter de Wet" in phoneNames(ContactsContract.Contacts.CONTENT_URI))

        saveName(root, "  ")
        assertTrue(AppRun.visibleTexts(root).toString(), "Contact name is required." in AppRun.visibleTexts(root))
        assertTrue("Pieter de Wet" in phoneNames(ContactsContract.Contacts.CONTENT_URI))
    }

    @Test
    fun theOwnCardShowsTheOwnersNumberAndSaves() {
        val root = open("My contact card")
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.visibleTexts(root).containsAll(listOf("Lerato Dlamini", "0825550100")))
        saveName(root, "Lerato Mokoena")
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.visibleTexts(root).containsAll(listOf("Lerato Mokoena", "0825550100")))
        assertEquals(listOf("Lerato Mokoena"), phoneNames(ContactsContract.Profile.CONTENT_URI))
        // Back on the Contacts tab, the card follows the edit.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.settle()
        assertTrue(AppRun.visibleTexts(root).toString(), "Name: Lerato Mokoena" in AppRun.visibleTexts(root))
    }
}
