package app.conversation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.messages.ItemIcons
import com.lannedor.app.R

/** Sets a remembered flag (the setter of a `var flag by remember { mutableStateOf(false) }`). */
fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * A conversation's header row: [title] over [subtitle] and [extra] (each shown when not blank and
 * not already shown); a tap on the text calls [onClick], the trailing Call button (IconLambda k1,
 * enabled by [enabled]) calls [onAction].
 */
@Suppress("UNUSED_PARAMETER")
fun screenRow(title: String, subtitle: String?, extra: String?, enabled: Boolean, onAction: () -> Unit, onClick: () -> Unit, composer: J.p_2, changed: Int) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f).clickable(onClick = onClick)) {
            Text(title, style = MaterialTheme.typography.titleMedium)
            if (!subtitle.isNullOrBlank() && subtitle != title) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
            if (!extra.isNullOrBlank() && extra != subtitle && extra != title) Text(extra, style = MaterialTheme.typography.bodySmall)
        }
        IconButton(onAction, null, enabled, null, null, ItemIcons.itemCall, composer, 0, 0)
    }
}

/**
 * A confirmation item: [label] with a switch ([selected], changes passed to [onToggle]), then a
 * cancel button ([onCancel], labelled R.string.cancel) and a confirm button ([onConfirm]).
 */
@Suppress("UNUSED_PARAMETER")
fun screenItem(changed: Int, composer: J.p_2, label: String, onCancel: () -> Unit, onConfirm: () -> Unit, onToggle: (Boolean) -> Unit, selected: Boolean) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(label, modifier = Modifier.weight(1f), style = MaterialTheme.typography.bodyLarge)
            Switch(selected, onToggle, null, null, true, null, null, composer, 0)
        }
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onCancel) { Text(stringResource(R.string.cancel)) }
            TextButton(onClick = onConfirm) { Text("OK") }
        }
    }
}

/** The heading of list section [index] (counted from 1 on screen). */
@Suppress("UNUSED_PARAMETER")
fun screenSection(index: Int, changed: Int, composer: J.p_2, modifier: Modifier?) {
    Text("Section ${index + 1}", modifier = (modifier ?: Modifier).padding(horizontal = 16.dp, vertical = 8.dp),
        style = MaterialTheme.typography.labelLarge)
}
