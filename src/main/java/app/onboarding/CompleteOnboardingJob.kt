package app.onboarding

suspend fun SignInViewModel.completeOnboarding() {
    runStartupChecks()
    refreshUserState()
    // Loading is set true after both checks return, and this function never clears it.
    mutableLoading.value = true
}
