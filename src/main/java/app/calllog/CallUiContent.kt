package app.calllog

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callblock.CallHistoryRowUiState
import app.calls.CallHistoryUi
import app.ui.ActionDispatcher

/** The Phone tab's body area: its content stacked in a column. */
@Composable
fun ScreenContainer(modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Column(modifier = modifier) { content() }
}

/**
 * The All / Missed filter and the grouped call history (rows of [CallHistoryUi]); tapping a row
 * calls [onEntryClick], its "⋮" [onOverflowClick].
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
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.weight(1f)) {
                    CallHistoryUi.groupedCallHistoryRow(grouped, { onEntryClick(row) }, currentComposer as J.p_2, 0)
                }
                TextButton(onClick = { onOverflowClick(row) }) { Text("⋮") }
            }
            if (index < rows.lastIndex) HorizontalDivider()
        }
    }
}
