package app.ui.theme

import androidx.compose.runtime.staticCompositionLocalOf

/** Whether screens paint their background pure black instead of the theme's background. */
val LocalPureBlack = staticCompositionLocalOf { false }
