// Stand-in for Google Play services' account sign-in (the Google ID token a Google account gives an
// app for its server client id). There is no Google account here: a test or the start runner signs
// in one fixed local test account; otherwise every sign-in fails as not signed in.
package signin

import android.content.Context

object GoogleAccounts {
    /** A signed-in Google account as the app gets it: names, e-mail and an ID token for the server. */
    data class Account(val displayName: String, val givenName: String?, val email: String, val idToken: String)

    @Volatile
    private var signedIn: Account? = null

    /** The signed-in account, null when nobody is signed in. */
    val current: Account? get() = signedIn

    /** Signs in the fixed local test account. */
    fun signInTestAccount(): Account =
        Account("Test User", "Test", "test.user@example.com", "test-google-id-token").also { signedIn = it }

    fun signOut() {
        signedIn = null
    }

    /** The signed-in account with an ID token issued for [serverClientId]; throws when none is signed in. */
    fun getSignedInAccount(context: Context, serverClientId: String): Account {
        val account = signedIn ?: throw IllegalStateException("Not signed in to a Google account.")
        // Play services gives a signed JWT; here, fixed token plus client id.
        return account.copy(idToken = "${account.idToken}:$serverClientId")
    }
}
