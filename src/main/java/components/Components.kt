package components

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import com.lannedor.app.R
import app.prefs.TextSize
import app.theme.AppTheme

/**
 * Composables in compiled form. CallerActions does not read extra, modifier, isSpam or its flag
 * and default masks.
 */
object Components {
    /** A screen's theme (compiled form): null values follow the system and the normal text size. */
    @JvmStatic
    fun ScreenTheme(darkTheme: Boolean?, textScale: TextSize?, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) =
        AppTheme(darkTheme, textScale) { content.invoke(composer, 0) }

    /**
     * The caller screen's top-bar actions (compiled form): favourite, name lookup (when offered),
     * block or unblock, and report spam (when offered).
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun CallerActions(
        isFavorite: Boolean, onToggleFavorite: () -> Unit, onBlock: () -> Unit, onUnblock: () -> Unit, onFlagSpam: () -> Unit,
        isBlocked: Boolean, showLookup: Boolean, extra: Any?, modifier: Any?, onLookup: () -> Unit, canFlagSpam: Boolean,
        isSpam: Boolean, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        // The star is filled while the number is a favourite.
        TextButton(onClick = onToggleFavorite) { Text(if (isFavorite) "★" else "☆") }
        if (showLookup) TextButton(onClick = onLookup) { Text(stringResource(R.string.name_lookup)) }
        // Exactly one of unblock and block shows, chosen by isBlocked.
        if (isBlocked) TextButton(onClick = onUnblock) { Text(stringResource(R.string.unblock)) }
        else TextButton(onClick = onBlock) { Text(stringResource(R.string.block_number)) }
        // The report button depends only on canFlagSpam.
        if (canFlagSpam) TextButton(onClick = onFlagSpam) { Text(stringResource(R.string.report_spam)) }
    }
}
