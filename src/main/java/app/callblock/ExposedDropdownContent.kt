/*
 * Builds the body of an exposed dropdown menu: a read-only field anchored to the menu, showing the
 * label or an empty string, and a menu with one item per option. The caller keeps the expanded
 * flag and the options, and the class only reports events back through onSelectionChange and
 * onOptionClick.
 */
package app.callblock

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@OptIn(ExperimentalMaterial3Api::class)
class ExposedDropdownContent(
    private val label: String?,
    private val expanded: Boolean,
    private val onSelectionChange: (Boolean) -> Unit,
    private val options: List<String>,
    private val onOptionClick: (String) -> Unit,
) {
    @Composable
    fun invoke(
        scope: ExposedDropdownMenuBoxScope,
    ) {
        // menuAnchor and ExposedDropdownMenu are members of the box scope, so they resolve only
        // inside this with block.
        with(scope) {
            val s =
                label ?: ""
            // Read-only anchor field showing the current value.
            OutlinedTextField(
                value = s,
                onValueChange = {},
                modifier = Modifier.menuAnchor().fillMaxWidth(),
                readOnly = true,
                label = dropdownFieldLabel,
                trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
            )
            // Dismissing reports false; clicking an option only calls onOptionClick, so that
            // callback decides whether the menu closes.
            ExposedDropdownMenu(
                expanded = expanded,
                onDismissRequest = { onSelectionChange(false) },
                content = {
                    options.forEach { option ->
                        DropdownMenuItem(
                            text = { Text(option) },
                            onClick = { onOptionClick(option) },
                        )
                    }
                },
            )
        }
    }
}
