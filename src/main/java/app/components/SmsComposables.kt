package app.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.blocking.DeliveryStatus

/** Compiled-form containers of the messages screens (the composer is the current one). */
object SmsComposables {
    /** A vertically scrolling column with [padding] inside, showing [content]. */
    @JvmStatic
    fun scrollableContainer(modifier: Modifier, padding: r.K_2, content: R.a_2, composer: J.p_2, changed: Int) {
        // verticalScroll comes before padding, so the padding scrolls with the content. The
        // remembered scroll state keeps the position across recomposition.
        Column(modifier.verticalScroll(rememberScrollState()).padding(padding)) {
            content.invoke(composer, 0)
        }
    }

    /** The shared dismiss button (R.string.cancel); a tap calls [onDismiss]. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun dismissButton(onDismiss: () -> Unit, modifier: Modifier?, composer: J.p_2, changed: Int) {
        // The label comes from resources, so it follows the device language; a null modifier falls
        // back to a plain one.
        TextButton(onClick = onDismiss, modifier = modifier ?: Modifier) { Text(stringResource(com.lannedor.app.R.string.cancel)) }
    }

    /** A text field showing [value] (changes go to [onValueChange]) with a send button calling [onSend] while [enabled]. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun textFieldRow(value: String, onValueChange: (String) -> Unit, onSend: () -> Unit, enabled: Boolean, composer: J.p_2, changed: Int) {
        // The field takes the width the send button leaves.
        Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(value = value, onValueChange = onValueChange, modifier = Modifier.weight(1f))
            // Send stays off for empty or whitespace-only text even when enabled is true. Its
            // label is fixed text, not a resource.
            TextButton(onClick = onSend, enabled = enabled && value.isNotBlank()) { Text("Send") }
        }
    }

    /** The delivery state of a sent message, in words. */
    @JvmStatic @Suppress("UNUSED_PARAMETER")
    fun deliveryStatusBadge(status: DeliveryStatus, composer: J.p_2, changed: Int) {
        // This when is exhaustive, so a new DeliveryStatus value will not compile until it is
        // given a label here.
        val text = when (status) {
            DeliveryStatus.Pending -> "Sending…"
            DeliveryStatus.Sent -> "Sent"
            DeliveryStatus.Delivered -> "Delivered"
            DeliveryStatus.Failed -> "Not sent"
        }
        Text(text, style = MaterialTheme.typography.labelSmall)
    }
}
