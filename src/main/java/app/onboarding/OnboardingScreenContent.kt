/*
 * Draws one of two fixed sign-in icon pieces when invoked as a composable lambda. Kind 0 shows the
 * localized icon-description string as text. Any other kind draws a bold 14sp letter centered in a
 * Box.
 */
package app.onboarding

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.lannedor.app.R

class OnboardingScreenContent(private val kind: Int) : () -> Unit {
    @Composable
    override operator fun invoke() {
        when (kind) {
            0 -> Text(stringResource(R.string.google_icon_description))
            else -> Box(contentAlignment = Alignment.Center) {
                Text("G", color = Color(0xFF4285F4), fontSize = 14.sp, fontWeight = FontWeight.Bold)
            }
        }
    }

    /**
     * Shared instances for kind 0 and kind 1.
     */
    companion object {
        @JvmField
        val googleLabel = OnboardingScreenContent(0)
        @JvmField
        val googleLogo = OnboardingScreenContent(1)
    }
}
