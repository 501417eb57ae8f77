package app.contacts

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app's scroll job brings an item of a lazy column (one child view per item) into view. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScrollToIndexJobTest {
    @Test
    fun scrollsTheListToTheItem() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        lateinit var state: s.v_2
        activity.setContent {
            val c = currentComposer as J.p_2
            state = lazy.ListStates.rememberListState(c)
            val row = { _: s.c_2, i: Int, cc: J.p_2, _: Int ->
                G.m2_2.b("row $i", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, cc, 0, 0, 131070)
            }
            b0.f_2.b(androidx.compose.foundation.layout.c_2.c, state as androidx.compose.foundation.lazy.LazyListState, null, false,
                null, null, null, false, { scope: s.f_2 -> scope.b(60, { i: Int -> i }, null, R.a_2(7, row, true)) }, c, 6, 252)
        }
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        val scroll = (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup).getChildAt(0) as ScrollView
        assertEquals(60, (scroll.getChildAt(0) as LinearLayout).childCount)
        assertEquals(0, state.state.sections.first().index)

        runBlocking { ScrollToIndexJob(state, 30).invoke(object : z3.u_2 { override val coroutineContext = EmptyCoroutineContext }) }
        idle()
        assertTrue(scroll.scrollY > 0)
        assertEquals(30, state.state.sections.first().index)
    }
}
