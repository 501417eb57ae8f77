package app.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Compiled-form labelled values with an icon (the composer is the current one). */
object TextComposables {
    /** [icon], then [label] over the styled [value]. */
    @JvmStatic
    fun textFieldWithState(icon: i0.g_2, label: String, value: D0.f_2, composer: J.p_2, changed: Int) =
        labelledValue(icon, label, value.text)

    /** [icon], then [label] over [value]. */
    @JvmStatic
    fun textFieldWithHint(icon: i0.g_2, label: String, value: String, composer: J.p_2, changed: Int) =
        labelledValue(icon, label, value)

    /**
     * Both public forms end here, so the row's layout is changed in one place.
     */
    private fun labelledValue(icon: i0.g_2, label: String, value: String) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The null description keeps screen readers on the label and value, not the icon.
            Icon(icon, null)
            Column {
                Text(label, style = MaterialTheme.typography.bodySmall)
                Text(value, style = MaterialTheme.typography.bodyLarge)
            }
        }
    }
}
