package app.callblock

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lannedor.app.R

/** Fixed contents of the caller-name section's button and field. */
object PhoneDetailsLambdas {
    /** The button that switches to typing the name. */
    val addButtonContent: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.enter_name_manually)) }

    /** The label of the typed-name field. */
    val labelFieldLabel: @Composable () -> Unit = { Text(stringResource(R.string.contact_name)) }
}

/** The label of the suggested-name menu's field. */
val dropdownFieldLabel: @Composable () -> Unit = { Text(stringResource(R.string.contact_name)) }
