package app.onboarding

import app.prefs.setPermissionsIntroComplete

suspend fun SignInViewModel.disableSetting() {
    // Marks the permissions intro as complete.
    appPreferences.setPermissionsIntroComplete(true)
}
