package app.calllog

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.provider.CallLog
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.SavedStateHandle
import app.blocking.ContactsRepository
import app.contacts.permissions.PermissionUtils
import app.di.AppComponent
import app.di.ServiceProvider
import app.di.StatementBase
import app.search.ProviderSetBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import phone.PhoneProviders
import phone.PhoneSeed

/**
 * The Phone tab with the call history view model from the app's DI lists the phone's calls by
 * caller, filters missed ones, opens the caller screen for an unknown number and dials from the pad.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneTabTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun views(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    private fun ComponentActivity.texts(): List<String> {
        repeat(60) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        return views(findViewById(android.R.id.content)!!).filterIsInstance<TextView>().map { it.text.toString() }
    }

    private fun ComponentActivity.click(text: String) =
        texts().let { views(findViewById(android.R.id.content)!!).filterIsInstance<TextView>().first { it.text.toString() == text }
            .let { generateSequence<View>(it) { v -> v.parent as? View }.first { v -> v.hasOnClickListeners() } }.performClick() }

    @Test
    fun listsCallsFiltersOpensCallerAndDials() {
        shadowOf(app).grantPermissions(*PermissionUtils.permissionNames)
        PhoneProviders.install()
        PhoneSeed.addContact(app, "Thandi Mokoena", "0825550101")
        PhoneSeed.addCall(app, "0825550101", CallLog.Calls.INCOMING_TYPE, date = 1_000)
        PhoneSeed.addCall(app, "0825550101", CallLog.Calls.OUTGOING_TYPE, date = 2_000)
        PhoneSeed.addCall(app, "0715550123", CallLog.Calls.MISSED_TYPE, date = 3_000)
        val component = AppComponent(app)
        // The contacts table is filled as the Contacts tab does it.
        runBlocking { (component.contactRepositoryProvider.get() as ContactsRepository).importContacts() }
        val viewModel = ServiceProvider(component, StatementBase(component, SavedStateHandle()), 10).get() as CallHistoryViewModel
        val opened = ArrayList<Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            ProviderSetBuilder.SearchScreen(viewModel, null, {}, { opened += "contact $it" }, { opened += "caller $it" }, {}, null, currentComposer, 0)
        }
        var shown = activity.texts()
        assertTrue(shown.toString(), shown.containsAll(listOf("0715550123", "Thandi Mokoena (2)", "0825550101")))
        assertTrue(shown.indexOf("0715550123") < shown.indexOf("Thandi Mokoena (2)"))

        activity.click("Missed")
        shown = activity.texts()
        assertTrue(shown.contains("0715550123"))
        assertTrue(!shown.contains("Thandi Mokoena (2)"))

        activity.click("0715550123")
        assertEquals(listOf<Any?>("caller 0715550123"), opened)

        activity.click("Keypad")
        listOf("0", "8", "2").forEach { activity.click(it) }
        shown = activity.texts()
        assertTrue(shown.toString(), shown.contains("082") && shown.contains("Thandi Mokoena  0825550101"))
        activity.click("Call")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL to "tel:082", dial.action to dial.data.toString())
    }
}
