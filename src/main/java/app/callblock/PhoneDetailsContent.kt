/*
 * Renders a padded column for one phone entry: a heading, an optional error-colored name line and
 * a formatted number line, an optional suggestions dropdown, then either an add button or a
 * single-line label field, and a full-width button at the end. All state arrives as constructor
 * values, and user input goes back only through the onToggle, onSelect, onLabelClick,
 * onPrimaryClick and onDialClick callbacks, so the caller must supply new values to show any
 * change. The dropdown body comes from ExposedDropdownContent, and the last button's content comes
 * from ActionButtonContent2 variant 0.
 */
package app.callblock

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.callblock.ExposedDropdownContent as LabelMenuContent
import com.lannedor.app.R

class PhoneDetailsContent(val name:String?, val number:String?, val labels:List<String>, val expanded:Boolean, val onToggle:Function1<Boolean, Unit>, val isPrimary:Boolean, val label:String, val onLabelClick:Function1<String, Unit>, val onPrimaryClick:Function0<Unit>, val disabled:Boolean, val subtitle:String?, val onDialClick:Function0<Unit>, val onSelect:Function1<String, Unit>) {

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun Content() {
        Column(
            modifier = Modifier.padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(text = stringResource(R.string.name_lookup), style = MaterialTheme.typography.titleSmall)
            if (name != null) {
                Text(
                    text = name,
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            if (number != null) {
                Text(
                    text = stringResource(R.string.reported_call_type, number),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            // The suggestions heading and dropdown appear only when labels is non-empty. The
            // caller owns the expanded flag and receives requested changes through onToggle.
            if (labels.isNotEmpty()) {
                Text(
                    text = stringResource(R.string.suggested_names),
                    style = MaterialTheme.typography.bodyMedium,
                )
                ExposedDropdownMenuBox(expanded = expanded, onExpandedChange = onToggle) {
                    // LabelMenuContent is invoked with the dropdown box's scope as its receiver,
                    // so it runs inside that scope.
                    LabelMenuContent(subtitle, expanded, onToggle, labels, onSelect).invoke(this)
                }
            }
            // Example: isPrimary=false with two labels shows the add button. isPrimary=true, or an
            // empty labels list, shows the label field instead, which reports every edit through
            // onLabelClick.
            if (!isPrimary && labels.isNotEmpty()) {
                OutlinedButton(
                    onClick = onPrimaryClick,
                    modifier = Modifier.fillMaxWidth(),
                    content = PhoneDetailsLambdas.addButtonContent,
                )
            } else {
                OutlinedTextField(
                    value = label,
                    onValueChange = onLabelClick,
                    modifier = Modifier.fillMaxWidth(),
                    label = PhoneDetailsLambdas.labelFieldLabel,
                    singleLine = true,
                )
            }

            OutlinedButton(
                onClick = onDialClick,
                modifier = Modifier.fillMaxWidth(),
                enabled = !disabled && (subtitle != null || !label.isBlank()),
            ) {
                // Passing disabled as compact makes the button show an 18 dp spinner while it is
                // disabled and the save_name text otherwise.
                ActionButtonContent2(0, disabled).Content()
            }
        }
    }
}
