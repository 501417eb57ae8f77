package app.onboarding

suspend fun SignInViewModel.saveProfile(profileName: String) {
    // Only the profile name is passed; the other three arguments are always null.
    signIn(profileName, null, null, null)
}
