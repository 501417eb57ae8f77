package app.onboarding

/**
 * Each Boolean holds one onboarding step or granted permission; errorMessage is null when there is
 * no error.
 */
data class OnboardingUiState(val displayName: String = "", val isLoading: Boolean = false, val registrationComplete: Boolean = false
    , val contactConsentComplete: Boolean = false, val contactSyncEnabled: Boolean = false
    , val showManualProfileEntry: Boolean = false, val permissionsGranted: Boolean = false, val defaultDialerSet: Boolean = false, val callScreeningSet: Boolean = false
    , val overlayGranted: Boolean = false, val defaultSmsSet: Boolean = false, val errorMessage: String? = null) {
    /** The names the onboarding screens read: defaultDialerSet holds the phone permissions, permissionsGranted the contacts ones. */
    val hasPhonePermissions: Boolean get() = defaultDialerSet
    val hasContactsPermissions: Boolean get() = permissionsGranted
}
