package common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contacts.ActionTypeSet
import app.contacts.ContactDetailUiState
import app.contacts.ContactDetailViewModel
import app.ui.ActionRunner
import contactinfo.InfoItem

/**
 * Content slots of the ContactScreens composables, chosen by kind:
 * 1 the delete dialog's confirm button (view model, state, dialog flag), its label ActionTypeSet.deleteConfirmLabel:
 *   deletes through ActionRunner kind 5 and is disabled while a delete runs;
 * 5 an InfoCard's body (item, expanded flag; the context is not read): the title, which toggles the flag when
 *   tapped, and the message while expanded.
 */
class ContentSlot(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Only kind 1 is the confirm button; every other kind draws an InfoCard body.
        if (kind == 1) {
            val viewModel = first as ContactDetailViewModel
            val state = second as ContactDetailUiState
            // The runner gets the dialog flag, so confirming can act on the dialog as well as
            // delete.
            val onConfirm = ActionRunner(viewModel, 5, third as J.b0_2)
            // Disabled while isDeleting, so a second tap cannot start another delete. Mask 506
            // leaves the unset arguments at their defaults.
            TextButton({ onConfirm() }, null, !state.isDeleting, null, null, null, null, null, null, ActionTypeSet.deleteConfirmLabel, composer, 0, 506)
        } else {
            val item = first as InfoItem
            val expanded = second as J.b0_2
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                Text(
                    item.title,
                    Modifier.fillMaxWidth().clickable { expanded.value = !(expanded.value as Boolean) },
                    style = MaterialTheme.typography.titleMedium,
                )
                if (expanded.value as Boolean) {
                    Text(item.message, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
}

/** Text slot (kind 1): the delete dialog's text, the contact's name. */
class TextSlot(private val text: String, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The kind is not read.
        Text(text)
    }
}

/** Animated-visibility content (kind 1): shows the wrapped [content] as it is. */
class WrappedSlot(private val content: composable.ComposableBlock, private val kind: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // The scope is not read; the content is invoked with changed flags 0.
        content.invoke(composer, 0)
    }
}
