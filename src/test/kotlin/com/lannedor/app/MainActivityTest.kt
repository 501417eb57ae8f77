package com.lannedor.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** The main screen's tabs and badges, and the deep links acted on once. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AppRun.startStandIns(context)

    private fun start(intent: Intent): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { AppRun.settle() }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun screen(c: ActivityController<MainActivity>) = texts(c.get().window.decorView)

    /** The bar item holding [label]: the clickable ancestor of its text. */
    private fun clickTab(c: ActivityController<MainActivity>, label: String) {
        fun find(view: View): View? = when {
            view is TextView && view.text.toString() == label && view.visibility == View.VISIBLE -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var item: View = find(c.get().window.decorView)!!
        while (!item.isClickable) item = item.parent as View
        item.performClick()
        AppRun.settle()
    }

    @Test
    fun showsTheFourTabsWithMissedCallAndUnreadBadges() {
        val shown = screen(start(Intent(context, MainActivity::class.java)))
        // Phone tab content title, then each bar item: badge count (if any) and label.
        assertEquals(listOf("Phone", "1", "Phone", "Contacts", "1", "Messages", "Settings"), shown)
    }

    @Test
    fun smsLinkOpensComposeOnceAndAgainOnANewLink() {
        val c = start(Intent(context, MainActivity::class.java).putExtra("sms_address", "555 1234"))
        assertEquals(listOf("message_compose", "phoneNumber=555 1234"), screen(c))
        c.get().onBackPressedDispatcher.onBackPressed()
        AppRun.settle()
        assertEquals("Messages", screen(c).first())
        // The link was consumed, so the same address sent again opens the compose screen again.
        c.newIntent(Intent(context, MainActivity::class.java).putExtra("sms_address", "555 1234"))
        AppRun.settle()
        assertEquals(listOf("message_compose", "phoneNumber=555 1234"), screen(c))
    }

    @Test
    fun telLinkOpensPhoneTabWithTheNumberOnce() {
        val c = start(Intent(Intent.ACTION_VIEW, Uri.parse("tel:555"), context, MainActivity::class.java))
        assertEquals(listOf("Phone", "555"), screen(c).take(2))
        clickTab(c, "Contacts")
        assertEquals("Contacts", screen(c).first())
        // The number was consumed, so the same link again brings the Phone tab back with it.
        c.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("tel:555"), context, MainActivity::class.java))
        AppRun.settle()
        assertEquals(listOf("Phone", "555"), screen(c).take(2))
    }
}
