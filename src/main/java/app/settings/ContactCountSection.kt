package app.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * Holds the count captured at construction; a changed count needs a new instance.
 */
class ContactCountSection(val count: Int) {
    val content: @Composable () -> Unit = {
        Column {
            val messageText = stringResource(2131493184)
            Text(messageText)
            // The count is passed as the format argument of the second resource, shown in a
            // smaller, muted style.
            val countText = stringResource(2131493183, count)
            Text(
                countText,
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
    }
}
