package settings

import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer

// Picks the card palettes of the settings and sign-in screens: the dark set when the theme's
// background is dark (relative luminance below one half).
object SettingsPalette {
    /**
     * A result of exactly 0.5 picks the light set.
     */
    @JvmStatic
    fun isDark(composer: Composer): Boolean =
        c0.K_2.x(composer.consume(LocalColorScheme).background.value.toLong()) < 0.5f
}
