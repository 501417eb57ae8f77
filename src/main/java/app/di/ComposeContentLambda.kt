package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer

import app.prefs.TextSize
import app.theme.AppTheme
import app.ui.ScreenContentLambda
import app.ui.MainScreen as PromptDialogs

import com.lannedor.app.MainActivity

/** Shows the activity's pending prompts, each paired with its handler. */
@Composable
internal fun MainActivity.PendingPromptsContent() {
    // The prompt values are read during composition, so a change to any of them recomposes the
    // dialogs.
    PromptDialogs(
        firstPrompt.value,
        { onFirstPromptHandled() },
        secondPrompt.value,
        { onSecondPromptHandled() },
        thirdPrompt.value,
        { onThirdPromptHandled() },
        promptTime.value,
        { onPromptTimeHandled() },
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

// The activity's pending deep links under this file's names, in MainScreen's (PromptDialogs') order.
private val MainActivity.firstPrompt get() = missedCallNumber
private fun MainActivity.onFirstPromptHandled() { missedCallNumber.value = null }
private val MainActivity.secondPrompt get() = shareForwardText
private fun MainActivity.onSecondPromptHandled() { shareForwardText.value = null }
private val MainActivity.thirdPrompt get() = smsAddress
private fun MainActivity.onThirdPromptHandled() { smsAddress.value = null; shareForwardText.value = null }
private val MainActivity.promptTime get() = messageThreadId
private fun MainActivity.onPromptTimeHandled() { messageThreadId.value = null }
private val MainActivity.appPreferences get() = viewModel

/** AppShell is ScreenContentLambda k10: the activity's screens in the theme of [darkMode]. */
@Composable
private fun AppShell(darkMode: State<Boolean>, activity: MainActivity) {
    ScreenContentLambda(darkMode as J.b0_2, activity).invoke(currentComposer, 0)
}
