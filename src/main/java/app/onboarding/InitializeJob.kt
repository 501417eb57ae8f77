package app.onboarding

suspend fun SignInViewModel.initialize() {
    // The startup checks finish before the user state is refreshed. The two run one after the
    // other.
    runStartupChecks()
    refreshUserState()
    // Initialized is set after both checks return, and this function never clears it.
    mutableInitialized.value = true
}
