package app.settings

import app.prefs.TextSize

/** Builds the settings state from the profile fields and the appearance settings. */
class ProfileStateTransform : suspend (String?, String?, String?, Boolean, TextSize) -> SettingsUiState {
    /**
     * Fields not listed here take SettingsUiState's constructor defaults. ContactSyncTransform
     * adds the switch on top of this.
     */
    override suspend fun invoke(
        displayName: String?,
        profileEmail: String?,
        profilePhotoUri: String?,
        darkTheme: Boolean,
        fontSizeOption: TextSize,
    ): SettingsUiState = SettingsUiState(
        displayName = displayName,
        profileEmail = profileEmail,
        profilePhotoUri = profilePhotoUri,
        darkTheme = darkTheme,
        fontSizeOption = fontSizeOption,
    )
}
