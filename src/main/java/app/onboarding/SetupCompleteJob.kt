/*
 * Marks onboarding as finished in app preferences by passing true.
 */
package app.onboarding

suspend fun SignInViewModel.saveSetupComplete() {
    appPreferences.markOnboardingComplete(true)
}
