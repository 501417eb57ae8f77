package app.calls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calllog.GroupedCallHistoryRow

/** Compiled-form rows of the call history (the composer is the current one). */
object CallHistoryUi {
    /** A group of calls: its title, with the count when more than one. */
    @JvmStatic
    fun groupedCallHistoryRow(group: GroupedCallHistoryRow, onClick: () -> Unit, composer: J.p_2, changed: Int) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 10.dp)) {
            val title = group.row.displayTitle
            Text(if (group.callCount > 1) "$title (${group.callCount})" else title, color = MaterialTheme.colorScheme.onSurface)
        }
    }
}
