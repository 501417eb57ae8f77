package theme

import androidx.compose.runtime.Composer
import app.prefs.TextSize
import app.theme.AppTheme

/**
 * InCallTheme does not pass its changed argument on; content always receives 0.
 */
object Themes {
    /** The in-call screen's theme (compiled form): a null [darkTheme] follows the system. */
    @JvmStatic
    fun InCallTheme(darkTheme: Boolean?, textScale: TextSize, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        AppTheme(darkTheme, textScale) { content.invoke(composer, 0) }
}
