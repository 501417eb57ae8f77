package app.settings

/** Adds the contact-sync switch to the settings state. */
class ContactSyncTransform : suspend (SettingsUiState, Boolean) -> SettingsUiState {
    /**
     * Only contactSyncEnabled changes; every other field of state is carried over.
     */
    override suspend fun invoke(state: SettingsUiState, contactSyncEnabled: Boolean): SettingsUiState =
        state.copy(contactSyncEnabled = contactSyncEnabled)
}
