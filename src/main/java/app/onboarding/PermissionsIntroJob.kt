package app.onboarding

import app.prefs.setPermissionsIntroComplete

suspend fun SignInViewModel.savePermissionsIntroComplete() {
    // Marks the permissions intro as complete.
    appPreferences.setPermissionsIntroComplete(true)
}
