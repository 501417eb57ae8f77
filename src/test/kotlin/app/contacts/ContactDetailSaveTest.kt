package app.contacts

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.di.AppComponent
import app.hilt.ComponentHolder
import app.prefs.AppPreferences
import com.lannedor.app.AppRun
import com.lannedor.app.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import kotlinx.coroutines.runBlocking
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import phone.PhoneSeed

/**
 * A contact's edit, save and delete, opened from the Contacts tab as MainActivity shows it: an edited name is saved on
 * the phone and a blank one refused, a delete waits for the dialog's confirm; the owner's own card
 * (ContactsContract.Profile, else the name given at sign-in) shows its number and saves too.
 */
@RunWith(RobolectricTestRunner::class)
class ContactDetailSaveTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun setUp() = AppRun.startStandIns(context)

    /**
     * A null row stays on the Contacts tab without opening a contact.
     */
    private fun open(row: String?): View {
        activity = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get()
        val root = activity.window.decorView
        AppRun.settle()
        AppRun.click(root, "Contacts")
        row?.let { AppRun.click(root, it) }
        return root
    }

    private fun saveName(root: View, name: String) {
        AppRun.click(root, "Edit contact")
        (AppRun.views(root).first { it is EditText } as EditText).setText(name)
        // A settle lets the typed text reach the form's state before Save.
        AppRun.settle()
        AppRun.click(root, "Save changes")
    }

    /**
     * Names are read straight from the contacts provider, so the assertions check what the phone
     * holds, not what the screen shows.
     */
    private fun phoneNames(uri: Uri) = context.contentResolver.query(uri, arrayOf(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY), null, null, null)!!
        .use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }

    @Test
    fun anEditedNameIsSavedOnThePhoneAndABlankOneIsRefused() {
        val root = open("Pieter van Wyk")
        // The form's close is its top bar's back arrow: it leaves the form unsaved.
        AppRun.click(root, "Edit contact")
        // Back leaves the form unsaved and returns to the detail view, where Call is shown.
        AppRun.click(root, "Back")
        assertTrue(AppRun.visibleTexts(root).toString(), "Call" in AppRun.visibleTexts(root))
        saveName(root, "Pieter de Wet")
        assertTrue(AppRun.visibleTexts(root).containsAll(listOf("Pieter de Wet", "0835550102")))
        assertTrue("Pieter de Wet" in phoneNames(ContactsContract.Contacts.CONTENT_URI))

        // A whitespace-only name counts as blank: it is refused with a message, and the phone
        // keeps the previous name.
        saveName(root, "  ")
        assertTrue(AppRun.visibleTexts(root).toString(), "Contact name is required." in AppRun.visibleTexts(root))
        assertTrue("Pieter de Wet" in phoneNames(ContactsContract.Contacts.CONTENT_URI))
    }

    @Test
    fun aContactIsDeletedOnlyWhenTheDialogConfirms() {
        val root = open("Pieter van Wyk")
        AppRun.click(root, "Edit contact")
        AppRun.click(root, "Delete")
        // Cancel closes the dialog and keeps the contact.
        AppRun.click(root, "Cancel")
        assertTrue("Pieter van Wyk" in phoneNames(ContactsContract.Contacts.CONTENT_URI))
        AppRun.click(root, "Delete")
        // The dialog's confirm button says what it does, in the error colour, beside its Cancel.
        fun label(text: String) = AppRun.views(root).filterIsInstance<TextView>().last { it.text.toString() == text }
        // The confirm button's colour must differ from Cancel's.
        assertNotEquals(label("Cancel").currentTextColor, label("Delete contact").currentTextColor)
        AppRun.click(root, "Delete contact")
        assertFalse("Pieter van Wyk" in phoneNames(ContactsContract.Contacts.CONTENT_URI))
        // After the delete the screen is back on the contact list.
        assertTrue(AppRun.visibleTexts(root).toString(), "Search contacts" in AppRun.visibleTexts(root))
    }

    @Test
    fun theOwnCardFallsBackToTheNameGivenAtSignIn() {
        val preferences = ((context as ComponentHolder).generatedComponent() as AppComponent).appPreferencesProvider.get() as AppPreferences
        // The session's display name is the fallback the card shows.
        runBlocking { preferences.saveSession("token", "refresh", "user", "Sipho Nkosi", "device", null, null) }
        // A blank profile name falls back to the sign-in name. The profile still exists, so the
        // edit hint shows.
        PhoneSeed.setProfile(context, " ")
        val root = open(null)
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.visibleTexts(root).containsAll(listOf("Name: Sipho Nkosi", "Tap to edit your contact")))
        // Without a profile on the phone the card has the name alone.
        context.contentResolver.delete(ContactsContract.Profile.CONTENT_RAW_CONTACTS_URI, null, null)
        AppRun.settle()
        assertTrue(AppRun.visibleTexts(root).toString(), "Name: Sipho Nkosi" in AppRun.visibleTexts(root))
        assertFalse("Tap to edit your contact" in AppRun.visibleTexts(root))
    }

    @Test
    fun theOwnCardShowsTheOwnersNumberAndSaves() {
        val root = open("My contact card")
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.visibleTexts(root).containsAll(listOf("Lerato Dlamini", "0825550100")))
        saveName(root, "Lerato Mokoena")
        assertTrue(AppRun.visibleTexts(root).toString(), AppRun.visibleTexts(root).containsAll(listOf("Lerato Mokoena", "0825550100")))
        // The edit is saved to the device profile, which then holds exactly this one name.
        assertEquals(listOf("Lerato Mokoena"), phoneNames(ContactsContract.Profile.CONTENT_URI))
        // Back on the Contacts tab, the card follows the edit.
        activity.onBackPressedDispatcher.onBackPressed()
        AppRun.settle()
        assertTrue(AppRun.visibleTexts(root).toString(), "Name: Lerato Mokoena" in AppRun.visibleTexts(root))
    }
}
