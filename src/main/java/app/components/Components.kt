package app.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.conversation.screenItem

// Compiled-form rows of the messages screens (the composer is passed by hand).

/** A confirmation item of a list: the same item as [screenItem]. */
fun listSection(changed: Int, composer: J.p_2, label: String, onCancel: () -> Unit, onConfirm: () -> Unit, onToggle: (Boolean) -> Unit, selected: Boolean) =
    screenItem(changed, composer, label, onCancel, onConfirm, onToggle, selected)

/** [title] over [subtitle] with [content] at the end; a tap calls [onAction] while [enabled]. */
@Suppress("UNUSED_PARAMETER")
fun labeledRow(title: String, subtitle: String?, enabled: Boolean, onAction: () -> Unit, modifier: Modifier?, content: R.a_2, composer: J.p_2, changed: Int) {
    // The modifier falls back to a plain one when null. clickable comes before padding, so the
    // padding area takes taps too.
    Row((modifier ?: Modifier).fillMaxWidth().clickable(enabled = enabled, onClick = onAction).padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text the remaining width, so content keeps its own size at the end.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            // A blank or null subtitle shows no second line at all.
            if (!subtitle.isNullOrBlank()) Text(subtitle, style = MaterialTheme.typography.bodyMedium)
        }
        content.invoke(composer, 0)
    }
}

/** Restart lambda app/messages/ActionLambda k0's target; the tree shows no content for it: an empty spacer. */
@Suppress("UNUSED_PARAMETER")
fun sectionHeader(modifier: Modifier, composer: J.p_2, changed: Int) = Spacer(modifier)

/** Restart lambda app/messages/ActionLambda k1's target; the tree shows no content for it: an empty spacer. */
@Suppress("UNUSED_PARAMETER")
fun permissionsSection(modifier: Modifier, composer: J.p_2, changed: Int) = Spacer(modifier)
