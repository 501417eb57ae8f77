package app.calllog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callblock.CallHistoryRowUiState
import app.ui.ActionDispatcher

/** The Phone tab's body area: its content stacked in a column. */
@Composable
fun ScreenContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Column(modifier = modifier) { content() }
}

/**
 * The All / Missed filter and the grouped call history: each row shows who called, the number and
 * the count of calls when more than one; tapping it calls [onEntryClick], its "⋮" [onOverflowClick].
 */
@Composable
fun CallUiContent(
    viewModel: CallHistoryViewModel,
    onEntryClick: (CallHistoryRowUiState) -> Unit,
    onOverflowClick: (CallHistoryRowUiState) -> Unit,
    observedState: MutableState<PhoneUiState>,
) {
    val state = observedState.value
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        CallFilter.values().forEach { filter ->
            val label = if (filter == state.filter) "[${filter.name}]" else filter.name
            TextButton(onClick = { ActionDispatcher(1, viewModel, CallHistoryViewModel::class.java, "setFilter", "setFilter(Lapp/calllog/CallFilter;)V", 0, 12)(filter) }) { Text(label) }
        }
    }
    val rows = state.groupedHistory
    LazyColumn(modifier = Modifier.fillMaxWidth()) {
        items(rows.size) { index ->
            val grouped = rows[index]
            val row = grouped.row
            Row(
                modifier = Modifier.fillMaxWidth().clickable { onEntryClick(row) }.padding(horizontal = 16.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    val count = if (grouped.callCount > 1) " (${grouped.callCount})" else ""
                    Text(row.displayTitle + count, style = MaterialTheme.typography.bodyLarge)
                    if (row.displayTitle != row.entry.number) Text(row.entry.number, style = MaterialTheme.typography.bodyMedium)
                }
                TextButton(onClick = { onOverflowClick(row) }) { Text("⋮") }
            }
            if (index < rows.lastIndex) HorizontalDivider()
        }
    }
}
