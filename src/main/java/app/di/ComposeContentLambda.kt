package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer

import app.prefs.TextSize
import app.theme.AppTheme
import app.ui.ScreenContentLambda
import app.ui.MainScreen

import com.lannedor.app.MainActivity

/** Shows the main screen with the activity's pending deep links, each paired with its handler. */
@Composable
internal fun MainActivity.PendingLinksContent() {
    // The link values are read during composition, so a change to any of them recomposes the
    // screen.
    MainScreen(
        missedCallNumber.value,
        { missedCallNumber.value = null },
        shareForwardText.value,
        { shareForwardText.value = null },
        smsAddress.value,
        { smsAddress.value = null; shareForwardText.value = null },
        messageThreadId.value,
        { messageThreadId.value = null },
    )
}

/** Root content themed by the stored dark mode and text size preferences. */
@Composable
internal fun MainActivity.ThemedRootContent() {
    // Both values begin at their defaults, false and TextSize.Normal, until the preference flows
    // emit.
    val darkMode = appPreferences.darkMode.collectAsState(false)
    val textSize = appPreferences.textSize.collectAsState(TextSize.Normal)
    AppTheme(darkMode.value, textSize.value) {
        // AppShell gets the State itself rather than its value, so it can read later dark mode
        // changes on its own.
        AppShell(darkMode, this@ThemedRootContent)
    }
}

/** AppShell is ScreenContentLambda k10: the activity's screens in the theme of [darkMode]. */
@Composable
private fun AppShell(darkMode: State<Boolean>, activity: MainActivity) {
    ScreenContentLambda(darkMode as J.b0_2, activity).invoke(currentComposer, 0)
}
