package common

import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer

/**
 * The app's own sizes (in dp) and tones for the message rows: avatar size, corner radius of the
 * message input, base spacing, whether the colour scheme is dark, and the colour of a tone.
 */
object Theme {
    const val avatarSize = 40f
    const val inputCornerRadius = 24f
    const val baseSize = 8f

    /** Tone of secondary labels (a code's caption); any other tone is primary text. */
    const val secondaryTone = 1

    /** Dark when the colour scheme's background is more dark than light. */
    fun isDark(composer: Composer): Boolean {
        val background = composer.consume(LocalColorScheme).background
        // Luminance weights that sum to 1, applied to the channels as stored. For example, white
        // gives 1.0 (light), and grey at 0.5 gives exactly 0.5, which is also light.
        return 0.2126f * background.red + 0.7152f * background.green + 0.0722f * background.blue < 0.5f
    }

    /** The colour of [tone] in the current scheme, packed as a long: secondary tone onSurfaceVariant, else onSurface. */
    fun colorFor(tone: Int, composer: Composer): Long {
        val scheme = composer.consume(LocalColorScheme)
        return if (tone == secondaryTone) scheme.s.value.toLong() else scheme.q
    }
}
