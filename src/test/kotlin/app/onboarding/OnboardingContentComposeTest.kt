package app.onboarding

import com.lannedor.app.AppRun
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.callblock.ActionButtonContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The onboarding Google mark and a caller-screen button label, composed and recomposed in an activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OnboardingContentComposeTest {
    @Test
    fun buttonClickRecomposesAndEffectsFollowTheirKeys() {
        val events = ArrayList<String>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            var clicks by remember { mutableStateOf(0) }
            Column {
                Button(onClick = { clicks++ }, content = ActionButtonContent.TEXT_BUTTON_ONE.content)
                if (clicks % 2 == 1) OnboardingScreenContent.googleLabel() else OnboardingScreenContent.googleLogo()
                LaunchedEffect(clicks / 2) { events += "launch ${clicks / 2}" }
                DisposableEffect(clicks % 2 == 1) {
                    events += "start"
                    onDispose { events += "stop" }
                }
            }
        }
        val root = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val idle = { shadowOf(Looper.getMainLooper()).idle() }
        idle()
        val label = activity.getString(2131492944)
        assertEquals(listOf(label, "G"), AppRun.textViews(root).map { it.text.toString() })
        assertEquals(0xFF4285F4.toInt(), AppRun.textViews(root)[1].currentTextColor)

        val button = AppRun.textViews(root)[0].parent as View
        button.performClick()
        idle()
        assertEquals(listOf(label, "Google logo"), AppRun.textViews(root).map { it.text.toString() })
        assertEquals(listOf("start", "launch 0", "stop", "start"), events)

        button.performClick()
        idle()
        assertEquals(listOf(label, "G"), AppRun.textViews(root).map { it.text.toString() })
        assertEquals(listOf("start", "launch 0", "stop", "start", "stop", "start", "launch 1"), events)
    }
}
