package app.theme

import android.content.res.Configuration
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import app.prefs.TextSize

/**
 * The app's Material theme: the dark or light scheme and the type scale for the chosen text size.
 * A null [darkTheme] follows the system's night mode; a null [textSize] is Normal.
 */
@Composable
fun AppTheme(
    darkTheme: Boolean? = null,
    textSize: TextSize? = null,
    content: @Composable () -> Unit,
) {
    // uiMode packs the UI type and night bits together, so the night bits are masked out before
    // comparing. The system is consulted only when darkTheme is null.
    val dark = darkTheme ?: (LocalContext.current.resources.configuration.uiMode and
        Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES)
    MaterialTheme(
        colorScheme = if (dark) darkColorScheme() else lightColorScheme(),
        typography = if (textSize == TextSize.Small) smallTypography else Typography(),
        content = content,
    )
}

// The Small text size scales every style of the baseline type scale by 7/8.
private val smallTypography: Typography by lazy {
    // Built once, on first use of Small, then reused.
    val base = Typography()
    fun TextStyle.small() = copy(fontSize = fontSize.scaled(), lineHeight = lineHeight.scaled())
    Typography(
        base.displayLarge.small(), base.displayMedium.small(), base.displaySmall.small(),
        base.headlineLarge.small(), base.headlineMedium.small(), base.headlineSmall.small(),
        base.titleLarge.small(), base.titleMedium.small(), base.titleSmall.small(),
        base.bodyLarge.small(), base.bodyMedium.small(), base.bodySmall.small(),
        base.labelLarge.small(), base.labelMedium.small(), base.labelSmall.small(),
    )
}

/**
 * Only sp values are scaled, for example 16.sp becomes 14.sp. Other units, such as
 * TextUnit.Unspecified, pass through unchanged.
 */
private fun TextUnit.scaled(): TextUnit = if (isSp) (value * 7 / 8).sp else this
