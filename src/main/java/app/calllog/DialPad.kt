package app.calllog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.contacts.model.ContactEntry

private val dialKeys = listOf(listOf("1", "2", "3"), listOf("4", "5", "6"), listOf("7", "8", "9"), listOf("*", "0", "#"))

/** The button that opens the dial pad. */
@Composable
fun DialPadFab(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Button(onClick = onClick, modifier = modifier) { Text("Keypad") }
}

/**
 * The dial pad: the dialed number, the contacts matching it (a tap hands their number to
 * [onContactClick]), the keys, and backspace, call and close.
 */
@Composable
fun DialPad(
    dialedNumber: String,
    matches: List<ContactEntry>,
    onDigit: (String) -> Unit,
    onBackspace: () -> Unit,
    onCall: () -> Unit,
    onClose: () -> Unit,
    onContactClick: (String) -> Unit,
) {
    Surface(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            Text(dialedNumber, style = MaterialTheme.typography.headlineMedium)
            matches.forEach { contact ->
                Text(
                    "${contact.displayName}  ${contact.phoneNumber}",
                    modifier = Modifier.fillMaxWidth().clickable { onContactClick(contact.phoneNumber) }.padding(vertical = 4.dp),
                )
            }
            dialKeys.forEach { keys ->
                Row(modifier = Modifier.fillMaxWidth()) {
                    keys.forEach { key -> TextButton(onClick = { onDigit(key) }, modifier = Modifier.weight(1f)) { Text(key) } }
                }
            }
            Row(modifier = Modifier.fillMaxWidth()) {
                TextButton(onClick = onClose, modifier = Modifier.weight(1f)) { Text("Close") }
                Button(onClick = onCall, modifier = Modifier.weight(1f), enabled = dialedNumber.isNotBlank()) { Text("Call") }
                TextButton(onClick = onBackspace, modifier = Modifier.weight(1f)) { Text("⌫") }
            }
        }
    }
}
