package app.onboarding

/**
 * Each Boolean holds one onboarding step or granted permission; errorMessage is null when there is
 * no error.
 */
data class OnboardingUiState(val displayName: String, val isLoading: Boolean, val registrationComplete: Boolean
    , val contactConsentComplete: Boolean, val contactSyncEnabled: Boolean
    , val showManualProfileEntry: Boolean, val permissionsGranted: Boolean, val defaultDialerSet: Boolean, val callScreeningSet: Boolean
    , val overlayGranted: Boolean, val defaultSmsSet: Boolean, val errorMessage: String?)
