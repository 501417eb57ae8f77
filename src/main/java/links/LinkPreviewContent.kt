package links

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.contacts.permissions.LinkPreview
import com.lannedor.app.R

// Content of a link card. A loaded preview shows its title (its domain when it has none), its
// description and its domain; without one the card shows the url and whether the preview is
// loading, could not be loaded, or loads on a tap.
class LinkPreviewContent(
    private val displayUrl: String,
    private val preview: MutableState<*>,
    private val loading: MutableState<*>,
    private val failed: MutableState<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The states are untyped. preview holds a LinkPreview or null. The == true checks treat
        // null or any non-Boolean as false.
        val loaded = preview.value as LinkPreview?
        val secondary = MaterialTheme.colorScheme.onSurfaceVariant
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            if (loaded != null) {
                // A preview without a title shows its domain twice, as the title and on the line
                // below.
                Text(loaded.title ?: loaded.domain, style = MaterialTheme.typography.titleMedium)
                loaded.description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                Text(loaded.domain, color = secondary, style = MaterialTheme.typography.bodySmall)
            } else {
                Text(displayUrl, color = MaterialTheme.colorScheme.primary)
                // When loading and failed are both true, loading is shown.
                val status = when {
                    loading.value == true -> R.string.link_preview_loading
                    failed.value == true -> R.string.link_preview_failed
                    else -> R.string.link_preview_hint
                }
                Text(stringResource(status), color = secondary, style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}
