/*
 * Renders a title and, below it in smaller muted text, the synced contact count formatted into a
 * string resource.
 */
package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.lannedor.app.R

class ContactCountSection(val count: Int) {
    val content: @Composable () -> Unit = {
        Column {
            Text(stringResource(R.string.synced_contacts_title))
            // count fills the resource's format argument, so a count of 12 gives that string with
            // 12 in it.
            val countText = stringResource(R.string.synced_contacts_count, count)
            Text(
                countText,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
