package app.contacts

import android.app.Application
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.SavedStateHandle
import app.di.AppComponent
import app.di.ServiceProvider
import app.di.StatementBase
import app.ui2.ContactListContent
import com.lannedor.app.AppRun
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Contacts tab, composed with its view model from the app's DI, lists the phone's contacts; a tap opens one. */
@RunWith(RobolectricTestRunner::class)
class ContactsScreenTest {
    @Test
    fun listsContactsAndOpensOne() {
        val app: Application = RuntimeEnvironment.getApplication()
        AppRun.startStandIns(app)
        val component = (app as app.hilt.ComponentHolder).generatedComponent() as AppComponent
        val viewModel = ServiceProvider(component, StatementBase(component, SavedStateHandle()), 3).get() as ContactsViewModel
        val opened = ArrayList<Any?>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ContactListContent(viewModel, { opened.add(it) }, currentComposer as J.p_2, 0) }
        AppRun.settle()

        val root: View = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val shown = AppRun.textViews(root).map { it.text.toString() }
        val row = AppRun.textViews(root).firstOrNull { it.text.toString() == "Pieter van Wyk" }
        assertNotNull(shown.toString(), row)
        assertNotNull(shown.toString(), AppRun.textViews(root).firstOrNull { it.text.toString() == "Thandi Mokoena" })
        var clickable: View = row!!
        while (!clickable.hasOnClickListeners()) clickable = clickable.parent as View
        clickable.performClick()
        val pieter = viewModel.uiState.value.sections.flatMap { it.contacts }.single { it.displayName == "Pieter van Wyk" }
        assertEquals(listOf<Any?>(pieter.contactId), opened)
    }
}
