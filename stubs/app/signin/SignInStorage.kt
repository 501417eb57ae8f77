// Stands in for Play services' sign-in Storage under an invented name: one per application, its
// preferences guarded by [lock]. The saved account is the one signin.GoogleAccounts has signed in;
// nothing here saves sign-in options.
package app.signin

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.locks.ReentrantLock

class SignInStorage private constructor(context: Context) {
    val lock = ReentrantLock()
    val prefs: SharedPreferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE)

    fun getSavedAccount(): signin.GoogleAccounts.Account? = signin.GoogleAccounts.current

    /**
     * Always null, where Play services' Storage reads the options back from its preferences.
     */
    fun getSavedOptions(): Any? = null

    companion object {
        private var instance: SignInStorage? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): SignInStorage =
            instance ?: SignInStorage(context.applicationContext).also { instance = it }
    }
}
