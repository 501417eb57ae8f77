package app.contacts

import android.content.Intent
import com.lannedor.app.AppRun
import com.lannedor.app.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A contact's More menu (DropdownMenuContent): block, then the menu offers unblock; a pick closes it. */
@RunWith(RobolectricTestRunner::class)
class ContactActionsMenuTest {
    @Test
    fun moreMenuBlocksTheNumberAndThenOffersUnblock() {
        val context = RuntimeEnvironment.getApplication()
        AppRun.startStandIns(context)
        val root = Robolectric.buildActivity(MainActivity::class.java, Intent(context, MainActivity::class.java)).setup().get().window.decorView
        AppRun.settle()
        AppRun.click(root, "Contacts")
        AppRun.click(root, "Thandi Mokoena")
        AppRun.click(root, "More")
        val menu = AppRun.visibleTexts(root)
        // Before blocking, the menu offers Block and Report, not Unblock.
        assertTrue(menu.toString(), "Block number" in menu && "Report spam" in menu && "Unblock" !in menu)
        AppRun.click(root, "Block number")
        AppRun.settle()
        // Blocking hides Report spam, and the pick closes the menu.
        assertFalse("Report spam" in AppRun.visibleTexts(root))
        AppRun.click(root, "More")
        val after = AppRun.visibleTexts(root)
        // Reopened, the menu offers Unblock in place of Block number.
        assertTrue(after.toString(), "Unblock" in after && "Block number" !in after)
    }
}
