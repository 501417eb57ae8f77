@file:JvmName("SettingsSections")

package app.settingsscreen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.prefs.TextSize
import app.settings.ContactCountSection
import app.settings.SettingsUiState

/**
 * Appearance rows: the dark theme switch ([darkTheme], [onDarkThemeChange]) and the text size
 * choice ([textSize], [onTextSizeChange] with the picked [TextSize]).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun textSizeSetting(darkTheme: Boolean, textSize: TextSize, onTextSizeChange: Function1<*, *>, onDarkThemeChange: Function1<*, *>, composer: Composer, changed: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Dark theme", modifier = Modifier.weight(1f))
            // onDarkThemeChange must accept a Boolean; the cast is only checked when the switch is
            // toggled.
            Switch(darkTheme, { (onDarkThemeChange as (Boolean) -> Any?)(it) }, null, null, true, null, null, currentComposer, 0)
        }
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Text("Text size", modifier = Modifier.weight(1f))
            // One button per TextSize, in declaration order. The current size is disabled so it
            // cannot be picked again.
            TextSize.values().forEach { size ->
                TextButton(onClick = { (onTextSizeChange as (TextSize) -> Any?)(size) }, enabled = size != textSize) { Text(size.name) }
            }
        }
    }
}

/** The account and counts part of the settings screen, read from [state]. */
@Suppress("UNUSED_PARAMETER")
fun settingsContent(state: SettingsUiState, composer: Composer, changed: Int) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
        // A null displayName shows "Not signed in".
        Text(state.displayName ?: "Not signed in", style = MaterialTheme.typography.titleLarge)
        // A null email adds no row.
        state.profileEmail?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        // A count of zero still shows the section.
        settingsSection(ContactCountSection(state.contactCount), composer, 0)
        Text("Community spam numbers: ${state.communitySpamCount}")
    }
}

/** One section of the settings screen: its own [ContactCountSection.content]. */
@Suppress("UNUSED_PARAMETER")
fun settingsSection(section: ContactCountSection, composer: Composer, changed: Int) {
    section.content()
}
