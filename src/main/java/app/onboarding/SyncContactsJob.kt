/*
 * Saves the contact-sync choice held in UI state and sends it to the community repository when the
 * user is registered. Then it records consent in preferences and in state.
 */
package app.onboarding

import app.blocking.updateContactSyncSetting
import kotlinx.coroutines.flow.update

suspend fun SignInViewModel.syncContacts() {
    val syncContactsFlag = mutableUiState.value.contactSyncEnabled
    appPreferences.setContactSyncEnabled(syncContactsFlag)
    if (appPreferences.isRegistered()) {
        // A failed community update does not stop onboarding
        runCatching {
            communityRepository.updateContactSyncSetting(syncContactsFlag)
        }
    }
    appPreferences.setContactConsent(true)
    // UI state is updated last, so contactConsentComplete becomes true only after both preference
    // writes return.
    mutableUiState.update {
        it.copy(contactConsentComplete = true)
    }
}
