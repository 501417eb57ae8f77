package app.onboarding

import app.prefs.setOnboardingComplete

suspend fun SignInViewModel.enableSetting() {
    // Marks onboarding complete in preferences.
    appPreferences.setOnboardingComplete(true)
}
