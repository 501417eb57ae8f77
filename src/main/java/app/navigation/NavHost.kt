package app.navigation

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.TextButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.calllog.CallFilter
import app.contacts.model.ContactEntry

/** Makes a phone number one route segment: "+27 82/555" → "%2B27%2082%2F555" (navigation decodes it back). */
fun encodePhoneNumber(number: String): String = Uri.encode(number)

/**
 * Makes a message body one route segment, encoded twice: navigation decodes the segment once and the
 * forward screens (DestinationContent k0, ConversationViewModel) decode forwardBody again, so "100% sure" arrives as it was.
 */
fun encodeMessageBody(body: String): String = Uri.encode(Uri.encode(body))

/** A contact picked from a list: its name and [detail] (a number or a label); a tap calls [onClick]. */
fun navEntry(contact: ContactEntry, detail: String, onClick: () -> Unit, composer: J.p_2, changed: Int) {
    // clickable comes before padding, so the padded area answers taps too.
    Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 10.dp)) {
        Text(contact.name, style = MaterialTheme.typography.bodyLarge)
        Text(detail, style = MaterialTheme.typography.bodyMedium)
    }
}

/** The call-history filters, one button each; the shown [filter] is filled, a tap on another passes it to [onSelect]. */
fun navCallFilter(filter: CallFilter, onSelect: Function1<CallFilter, Unit>, modifier: Modifier?, composer: J.p_2, changed: Int) {
    Row((modifier ?: Modifier).fillMaxWidth().padding(horizontal = 20.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Buttons follow CallFilter's declaration order and show the enum name as their text.
        for (option in CallFilter.entries) {
            if (option == filter) {
                // A tap on the shown filter passes it again, so onSelect can see repeats.
                Button(onClick = { onSelect(option) }) { Text(option.name) }
            } else {
                OutlinedButton(onClick = { onSelect(option) }) { Text(option.name) }
            }
        }
    }
}

/** The back arrow of a top bar; a tap calls [onBack]. */
@Suppress("UNUSED_PARAMETER")
fun navContent(onBack: () -> Unit, modifier: Modifier?, composer: J.p_2, changed: Int) {
    // A null modifier falls back to Modifier.
    TextButton(onClick = onBack, modifier = modifier ?: Modifier) {
        Icon(app.callblock.CallActionBar.actionIcon(), "Back")
    }
}
