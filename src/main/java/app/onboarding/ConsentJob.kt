/*
 * Imports contacts first, then enables community sync, as the consent step.
 */
package app.onboarding

suspend fun SignInViewModel.consent() {
    contactRepository.importContacts()
    communitySyncCoordinator.setEnabled(true)
}
