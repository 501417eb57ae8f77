package onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.onboarding.OnboardingScreenContent
import com.lannedor.app.R

// The fixed content lambdas of the sign-in and contact-sync steps, built once.
object OnboardingComposables {
    /** The Google mark inside AppLogo's circle (the sign-in button's icon). */
    @JvmField
    val logoContent: @Composable () -> Unit = { OnboardingScreenContent.googleLogo() }

    /** Label of the manual entry name field. */
    @JvmField
    val nameFieldLabel: @Composable () -> Unit = { Text(stringResource(R.string.contact_name)) }

    /** Label of the manual entry form's back button. */
    @JvmField
    val backContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.back)) }

    /** Label of the contact-sync step's continue button. */
    @JvmField
    val continueContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.continue_label)) }
}
