package headers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Screen headers called in compiled form (composer and `$changed` passed by hand). */
object Headers {
    /** A screen's title line. */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun SectionTitle(title: String, composer: Composer, changed: Int) {
        Text(title, modifier = Modifier.padding(horizontal = 20.dp, vertical = 8.dp), style = MaterialTheme.typography.headlineMedium)
    }

    /**
     * A title with an optional subtitle and, when [showSearch], a search button; while
     * [isSearching] the search field (placeholder [searchHint], its close button described by
     * [closeDescription]) takes the header's place. [modifier] and [actions] follow the `$default`
     * mask (bits 1 and 3).
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun SearchHeader(
        title: String, modifier: Modifier?, subtitle: String?, actions: Any?, showSearch: Boolean, searchHint: String,
        closeDescription: String, isSearching: Boolean, query: String, onStartSearch: Function0<*>,
        onQueryChange: Function1<String, *>, onCloseSearch: Function0<*>, composer: Composer, changed: Int,
        changed1: Int, default: Int,
    ) {
        // When bit 1 (value 2) of default is set, the passed modifier is ignored. A null modifier
        // also falls back to Modifier.
        val mod = (if (default and 2 != 0) null else modifier) ?: Modifier
        Row(modifier = mod.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            // While searching, the title, subtitle and search button are not shown, and the field
            // takes the row's remaining width.
            if (isSearching) {
                // The field shows only query; edits reach onQueryChange, and the text stays
                // unchanged unless the caller passes a new query.
                OutlinedTextField(
                    value = query,
                    onValueChange = { onQueryChange(it) },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text(searchHint) },
                    singleLine = true,
                )
                // Closing is left to onCloseSearch; query is not cleared here.
                TextButton(onClick = { onCloseSearch() }) { Text("✕") }
            } else {
                Column(modifier = Modifier.weight(1f)) {
                    Text(title, style = MaterialTheme.typography.headlineMedium)
                    if (subtitle != null) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
                }
                // The search button's label is searchHint, the same text the field uses as its
                // placeholder.
                if (showSearch) TextButton(onClick = { onStartSearch() }) { Text(searchHint) }
            }
        }
    }
}
