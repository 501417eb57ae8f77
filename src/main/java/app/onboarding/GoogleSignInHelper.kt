package app.onboarding

import android.content.Context
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import signin.GoogleAccounts

/** The Google account a sign-in gives, with its ID token for the server. */
data class GoogleSignInAccount(
    val displayName: String,
    val email: String?,
    val idToken: String?,
    val firstName: String?,
)

/** Signs in with the phone's Google account through Play services. */
object GoogleSignInHelper {
    /**
     * The signed-in account with an ID token for [serverClientId]; a failed or cancelled sign-in is a
     * failed Result. An account without a name goes by its e-mail.
     */
    suspend fun signIn(context: Context, serverClientId: String): Result<GoogleSignInAccount> =
        withContext(Dispatchers.IO) {
            // Runs on Dispatchers.IO, so the account lookup stays off the caller's thread.
            try {
                val account = GoogleAccounts.getSignedInAccount(context, serverClientId)
                // A blank display name falls back to the e-mail. Email, token and first name are
                // passed on as they come.
                Result.success(
                    GoogleSignInAccount(
                        displayName = account.displayName.ifBlank { account.email },
                        email = account.email,
                        idToken = account.idToken,
                        firstName = account.givenName,
                    ),
                )
            } catch (e: CancellationException) {
                // Rethrown so that a cancel reaches the caller instead of turning into a failed
                // Result.
                throw e
            } catch (e: Exception) {
                Result.failure(e)
            }
        }
}
