package app.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

// Label content for the settings screen's buttons, one string resource per variant.
class ButtonPreviews(val variant: Int) {
    /**
     * The lambda is created once per instance, so each shared instance in the companion reuses the
     * same content.
     */
    val content: @Composable RowScope.() -> Unit = {
        when (variant) {
            // Variant numbers must stay aligned with the companion constants; any number outside 0
            // to 7 falls through to the else label.
            0 -> Text(stringResource(2131493173))
            1 -> Text(stringResource(2131493121))
            2 -> Text(stringResource(2131493196))
            3 -> Text(stringResource(2131493185))
            4 -> Text(stringResource(2131493242))
            5 -> Text(stringResource(2131492984))
            6 -> Text(stringResource(2131492920))
            7 -> Text(stringResource(2131492959))
            else -> Text(stringResource(2131493188))
        }
    }

    /**
     * Shared instances, one per variant; 8 has no explicit branch and uses the else label.
     */
    companion object {
        val filledButton = ButtonPreviews(0)
        val outlinedButtonA = ButtonPreviews(1)
        val textButtonA = ButtonPreviews(2)
        val outlinedButtonB = ButtonPreviews(3)
        val outlinedButtonC = ButtonPreviews(4)
        val textButtonB = ButtonPreviews(5)
        val textButtonC = ButtonPreviews(6)
        val textButtonD = ButtonPreviews(7)
        val textButtonE = ButtonPreviews(8)
    }
}
