package app.onboarding

import android.content.Context
import kotlinx.coroutines.flow.update

/**
 * Runs the Google sign-in through [GoogleSignInHelper] and registers the
 * returned account with [SignInViewModel.signIn]. A failed sign-in ends up
 * as the error message of the UI state.
 */
suspend fun SignInViewModel.googleSignInCoroutine(context: Context) {
    // Loading is set and any earlier error cleared before the helper call.
    mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
    val result = GoogleSignInHelper.signIn(
        context,
        "YOUR_WEB_CLIENT_ID.apps.googleusercontent.com",
    )
    // On success, loading and errors are left to signIn, which resets them itself.
    result.onSuccess { google ->
        signIn(
            displayName = google.displayName,
            email = google.email,
            idToken = google.idToken,
            username = google.firstName,
        )
    }.onFailure { throwable ->
        mutableUiState.update {
            // A throwable with no message falls back to a fixed text, so the error is never null.
            it.copy(
                isLoading = false,
                errorMessage = throwable.message ?: "Google sign-in failed",
            )
        }
    }
}
