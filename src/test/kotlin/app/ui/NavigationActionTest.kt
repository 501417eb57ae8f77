package app.ui

import com.lannedor.app.AppRun
import android.app.Application
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgument
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.Routes
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

class DetailViewModel(val handle: SavedStateHandle) : ViewModel()

/** The app's navigation callbacks on a NavHost: tabs keep their stacks, detail routes carry their arguments, back pops. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationActionTest {
    @Test
    fun tabsDetailsAndBack() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var nav: NavHostController
        val models = ArrayList<DetailViewModel>()
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, Routes.Home.label) {
                Routes.all.forEach { tab -> composable(tab.route) { Text(tab.route) } }
                composable("contact_detail/{contactId}", listOf(NamedNavArgument("contactId", NavArgument(NavType.LongType)))) {
                    // The owner here is the destination's back-stack entry, so each detail entry
                    // gets its own model, whose SavedStateHandle holds the route's arguments.
                    val model = viewModel(DetailViewModel::class.java, LocalViewModelStoreOwner.current!!)
                    // Compares by identity, so recomposing one entry adds nothing and the list
                    // counts distinct models.
                    if (models.none { it === model }) models += model
                    Text("contact ${model.handle.get<Long>("contactId")}")
                }
                composable("message_compose/{phoneNumber}") { Text("to ${it.arguments?.getString("phoneNumber")}") }
            }
        }
        // Idles the main looper first so that navigation and recomposition have drawn before the
        // texts are read.
        val shown = {
            shadowOf(Looper.getMainLooper()).idle()
            AppRun.textViews(activity.findViewById(android.R.id.content)!!).map { it.text.toString() }
        }
        // The start destination shows its route's text.
        assertEquals(listOf("phone"), shown())

        nav.navigate(Routes.Contacts.route, NavigationAction(nav, 0))
        NavigationAction(nav, 12).invoke(42L)
        assertEquals(listOf("contact 42"), shown())
        CallActionProvider(nav, 0).invoke()
        assertEquals(listOf("messages"), shown())
        // The slash in the number arrives intact, so the argument must be encoded into the route
        // rather than splitting it.
        NavigationAction(nav, 14).invoke("+27 82/555")
        assertEquals(listOf("to +27 82/555"), shown())
        CallActionProvider(nav, 6).invoke()
        assertEquals(listOf("messages"), shown())

        // Coming back to Contacts restores that tab's stack, whose top is still contact 42.
        nav.navigate(Routes.Contacts.route, NavigationAction(nav, 0))
        assertEquals(listOf("contact 42"), shown())
        NavigationAction(nav, 12).invoke(7L)
        assertEquals(listOf("contact 7"), shown())
        // Back pops contact 7 and leaves contact 42 on top.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(listOf("contact 42"), shown())
        // One model for 42 and one for 7: returning to the tab reused the first entry's model.
        assertEquals(2, models.size)
    }
}
