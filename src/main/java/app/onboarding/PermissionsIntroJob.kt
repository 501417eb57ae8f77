/*
 * Records that the permissions introduction step is complete by passing true.
 */
package app.onboarding

suspend fun SignInViewModel.savePermissionsIntroComplete() {
    appPreferences.markPermissionsIntroComplete(true)
}
