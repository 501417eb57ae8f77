package app.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState

import app.prefs.TextSize
import app.theme.AppTheme
import app.ui.AppShell
import app.ui.PromptDialogs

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
