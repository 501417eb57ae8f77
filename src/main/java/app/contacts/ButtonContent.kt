/*
 * Returns the row content for two action buttons, chosen by kind: 0 is save and any other value is
 * delete. Each button shows an 18 dp progress spinner while its own operation runs (isSaving or
 * isDeleting) and its text label otherwise.
 */
package app.contacts

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.lannedor.app.R

/** Content of the save button ([kind] 0) or the delete button (any other [kind]). */
fun ButtonContent(
    state: ContactDetailUiState,
    kind: Int,
): @Composable RowScope.() -> Unit = {
    when (kind) {
        0 -> if (state.isSaving) {
            CircularProgressIndicator(Modifier.size(18.dp))
        } else {
            Text(stringResource(R.string.save_changes))
        }
        else -> if (state.isDeleting) {
            // The delete spinner is tinted with the theme's error color, unlike the save spinner.
            CircularProgressIndicator(
                Modifier.size(18.dp),
                color = MaterialTheme.colorScheme.error,
            )
        } else {
            Text(stringResource(R.string.delete))
        }
    }
}
