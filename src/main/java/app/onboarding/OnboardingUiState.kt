/*
 * Immutable snapshot of the onboarding screen. Every field has a default, so OnboardingUiState()
 * is the starting state, and changes go through copy, as syncContacts does.
 */
package app.onboarding

data class OnboardingUiState(val displayName: String = "", val isLoading: Boolean = false, val registrationComplete: Boolean = false
    , val contactConsentComplete: Boolean = false, val contactSyncEnabled: Boolean = false
    , val showManualProfileEntry: Boolean = false, val hasContactsPermissions: Boolean = false, val hasPhonePermissions: Boolean = false, val callScreeningSet: Boolean = false
    , val overlayGranted: Boolean = false, val defaultSmsSet: Boolean = false, val errorMessage: String? = null)
