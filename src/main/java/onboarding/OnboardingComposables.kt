package onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.lannedor.app.R

// The fixed content lambdas of the sign-in and contact-sync steps, built once.
object OnboardingComposables {
    /** The app logo inside AppLogo's circle. */
    @JvmField
    val logoContent: @Composable () -> Unit = {
        Icon(painterResource(android.R.drawable.sym_action_call), stringResource(R.string.app_name), Modifier.fillMaxSize())
    }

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
