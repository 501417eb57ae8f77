package components

import androidx.compose.runtime.Composer
import app.prefs.TextSize
import app.theme.AppTheme

object Components {
    /** A screen's theme (compiled form): null values follow the system and the normal text size. */
    @JvmStatic
    fun ScreenTheme(darkTheme: Boolean?, textScale: TextSize?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        AppTheme(darkTheme, textScale) { content.invoke(composer, 0) }
}
