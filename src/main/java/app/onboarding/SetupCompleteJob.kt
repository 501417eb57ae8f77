package app.onboarding

import app.prefs.setOnboardingComplete

suspend fun SignInViewModel.saveSetupComplete() {
    // Marks onboarding complete in preferences.
    appPreferences.setOnboardingComplete(true)
}
