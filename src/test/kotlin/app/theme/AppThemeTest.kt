package app.theme

import com.lannedor.app.AppRun
import android.app.Application
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.contacts.ButtonContent2
import app.prefs.TextSize
import app.settings.ContactCountSection
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The app theme's scheme and text size reach text drawn through R8's and androidx's names. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppThemeTest {
    @Test
    fun switchingToDarkSmallRecolorsAndShrinksText() {
        var dark by mutableStateOf(false)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(dark, if (dark) TextSize.Small else TextSize.Normal) {
                Column {
                    ButtonContent2.TextButtonPrimary(RowScopeInstance, currentComposer as J.p_2, 0)
                    ContactCountSection(3).content()
                }
            }
        }
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        // The button label is in the scheme's primary, the count in onSurfaceVariant at bodySmall.
        val (label, _, count) = AppRun.textViews(root)
        assertEquals(listOf(0xFF6750A4.toInt(), 0xFF49454F.toInt()), listOf(label.currentTextColor, count.currentTextColor))
        assertEquals(12f, count.textSize / activity.resources.displayMetrics.scaledDensity, 0.01f)

        dark = true
        idle()
        val (label2, _, count2) = AppRun.textViews(root)
        assertEquals(listOf(0xFFD0BCFF.toInt(), 0xFFCAC4D0.toInt()), listOf(label2.currentTextColor, count2.currentTextColor))
        assertEquals(10.5f, count2.textSize / activity.resources.displayMetrics.scaledDensity, 0.01f)
    }
}
