/*
 * Holds the settings screen's state as one immutable value, which jobs replace through copy,
 * changing only the fields they set.
 */
package app.settings

import app.prefs.TextSize

data class SettingsUiState(
    val displayName: String? = null,
    val profileEmail: String? = null,
    val profilePhotoUri: String? = null,
    val blockList: List<BlockedEntry> = emptyList(),
    val communitySpamCount: Int = 0,
    val darkTheme: Boolean = false,
    val fontSizeOption: TextSize = TextSize.Normal,
    val contactSyncEnabled: Boolean = false,
    val contactCount: Int = 0,
    val isDeletingAccount: Boolean = false,
    val actionMessage: String? = null
)
