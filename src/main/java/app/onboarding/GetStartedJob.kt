/*
 * Records through the preferences helper that the get-started step is done.
 */
package app.onboarding

import app.prefs.markGetStartedComplete

suspend fun SignInViewModel.saveGetStartedComplete() {
    appPreferences.markGetStartedComplete()
}
