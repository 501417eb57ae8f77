package common

import androidx.compose.foundation.clickable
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
import app.contacts.model.ContactEntry
import app.ui.ItemContent

/** Rows shared by the messages screens, in compiled form (composer and flags last). */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
object CommonViews {
    /**
     * The conversation's compose bar (ItemContent k2): the rounded field with the text being written
     * and the round send button, enabled by [enabled] while there is text.
     */
    @JvmStatic
    fun ComposeBar(text: String, onTextChange: Function1<*, *>, onSend: Function0<*>, enabled: Boolean, composer: Composer, changed: Int) {
        // The parameter order differs from ComposeBar's. ItemContent takes enabled, text, onSend
        // and onTextChange, then the kind 2.
        ItemContent(enabled, text, onSend, onTextChange, 2).invoke(composer, changed)
    }

    /** The inbox search: a Search button while closed, the query field and Close while open. */
    @JvmStatic
    fun SearchBar(changed: Int, composer: Composer, query: String, onOpen: Function0<*>, onClose: Function0<*>, onQueryChange: Function1<*, *>, active: Boolean) {
        // The row fills the width only while open, for the field's weight; closed, it wraps the
        // Search button.
        Row(modifier = (if (active) Modifier.fillMaxWidth() else Modifier).padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            if (active) {
                // onQueryChange is called with the field's String, so it must accept a String.
                OutlinedTextField(
                    value = query,
                    onValueChange = { (onQueryChange as (String) -> Any?)(it) },
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("Search messages") },
                    singleLine = true,
                )
                TextButton(onClick = { onClose() }) { Text("Close") }
            } else {
                TextButton(onClick = { onOpen() }) { Text("Search") }
            }
        }
    }

    /** A contact's name over its number; a click runs [onClick]. */
    @JvmStatic
    fun ContactRow(contact: ContactEntry, onClick: Function0<*>, modifier: Modifier?, composer: Composer, changed: Int, default: Int) {
        // The caller's modifier is applied after the full-width clickable; null adds nothing.
        Column(modifier = Modifier.fillMaxWidth().clickable { onClick() }.then(modifier ?: Modifier)) {
            Text(contact.displayName, style = MaterialTheme.typography.titleMedium)
            Text(contact.phoneNumber, style = MaterialTheme.typography.bodyMedium)
        }
    }
}
