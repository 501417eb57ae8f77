package app.ui

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.settings.SettingsScreen
import app.settings.SettingsViewModel

/**
 * Navigation destination content: obtains a [SettingsViewModel] through Hilt
 * and shows [SettingsScreen] with it.
 */
val ViewModelComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    val viewModel = hiltViewModel<SettingsViewModel>()
    SettingsScreen(viewModel)
}
