package app.messages

import com.lannedor.app.AppRun
import android.app.Application
import android.os.Looper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.callblock.BackHeader
import app.contacts.permissions.PermissionUtils
import app.di.AppComponent
import app.di.StatementBase
import app.drawer.DrawerHost
import app.navigation.Routes
import app.ui.CallActionProvider
import app.ui.NavigationAction
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phone.PhoneProviders
import phone.PhoneSeed

/** The Messages tab lists a seeded conversation from the phone; clicking it opens message_thread/{id} with its messages. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MessagesScreensTest {
    @Test
    fun inboxListsConversationAndOpensThread() {
        val app: Application = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*PermissionUtils.permissionNames)
        PhoneProviders.install()
        PhoneSeed.addContact(app, "Thandi", "0825550101")
        PhoneSeed.addSms(app, "0825550101", "Are you coming?", read = false, date = 1_000)
        PhoneSeed.addSms(app, "0825550101", "I'm at the gate", read = false, date = 2_000)
        // View models as Hilt's factory makes them: the app's DI over the entry's SavedStateHandle.
        val component = AppComponent(app)
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
                StatementBase(component, extras.createSavedStateHandle()).hiltViewModelMap[modelClass]!!.get() as T
        }
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val activity = controller.get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, Routes.Dialer.route) {
                composable(Routes.Dialer.route) { entry ->
                    DrawerHost(viewModel(MessagesViewModel::class.java, entry, null, factory), NavigationAction(nav, 13), CallActionProvider(nav, 5), currentComposer, 0)
                }
                composable("message_thread/{threadId}", listOf(NamedNavArgument("threadId", NavArgument(NavType.LongType)))) { entry ->
                    BackHeader(viewModel(ContactsScreenParams::class.java, entry, null, factory), CallActionProvider(nav, 2), NavigationAction(nav, 9), currentComposer, 0)
                }
            }
        }
        val awaitTexts = { test: (List<String>) -> Boolean ->
            var texts = emptyList<String>()
            for (i in 0 until 500) {
                shadowOf(Looper.getMainLooper()).idle()
                texts = AppRun.textViews(activity.findViewById(android.R.id.content)!!).map { it.text.toString() }
                if (test(texts)) break
                Thread.sleep(10)
            }
            texts
        }
        val inbox = awaitTexts { "I'm at the gate" in it }
        assertTrue(inbox.toString(), "Thandi (2)" in inbox && "I'm at the gate" in inbox)

        val row = AppRun.textViews(activity.findViewById(android.R.id.content)!!).first { it.text.startsWith("Thandi") }.parent as View
        row.performClick()
        val thread = awaitTexts { "Are you coming?" in it }
        assertTrue(thread.toString(), thread.containsAll(listOf("Thandi", "Are you coming?", "I'm at the gate")))
        assertTrue(nav.currentBackStackEntry!!.destination.route!!.startsWith("message_thread/"))
        // Ends the view models' collections, so that nothing of this test runs on in the next.
        controller.pause().stop().destroy()
    }
}
