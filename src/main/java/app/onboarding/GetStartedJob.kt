package app.onboarding

import app.prefs.saveTrueFlag

suspend fun SignInViewModel.saveGetStartedComplete() {
    // Writes a single true flag to preferences.
    appPreferences.saveTrueFlag()
}
