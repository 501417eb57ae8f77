package app.onboarding

import android.app.Application
import androidx.room.Room
import app.blocking.CallLogDataSource
import app.blocking.ContactBlockRepository
import app.blocking.ContactsRepository
import app.callbacks.AuthInterceptor
import app.callbacks.MultiFunction
import app.community.CallHistoryCommunityEnrichment
import app.community.CommunitySyncCoordinator
import app.community.ViewModelRepository
import app.prefs.AppPreferences
import com.lannedor.app.data.local.LannedorDatabase
import com.lannedor.app.data.remote.LannedorApiService
import com.lannedor.app.data.remote.dto.UserSettingsUpdateDto
import converter.ConverterFactory
import converter.JsonConverterFactory
import http.HttpClientBuilder
import http.HttpConfig
import http.RetrofitBuilder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import provider.ProviderSetBuilder
import server.LannedorServer
import signin.GoogleAccounts
import util.CommonUtils

/**
 * Sign-in (VM 9): the Google sign-in registers the signed-in account with the server stand-in and
 * stores the session; an e-mail the server will not take without a Google ID token is dropped in
 * one retry.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // LannedorApplication is not in the build yet
class SignInRegistrationTest {
    private val server = LannedorServer()
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * A named file, not an in-memory database; it is closed in stop().
     */
    private val database = Room.databaseBuilder(app, LannedorDatabase::class.java, "lannedor.db").build()
    private val preferences = AppPreferences(app)

    @After
    fun stop() {
        // Signs out so the test account doesn't stay signed in for the next test.
        GoogleAccounts.signOut()
        database.close()
        server.shutdown()
    }

    @Test
    fun theGoogleAccountRegistersAndAnUnvouchedEmailIsDropped() = runBlocking {
        // No session is left from earlier, so the token used at 572 can only come from this
        // sign-in.
        preferences.clearSession()
        val clientBuilder = HttpClientBuilder()
        clientBuilder.interceptors.add(AuthInterceptor(preferences))
        val builder = RetrofitBuilder(1)
        builder.baseUrl(server.start().trimEnd('/') + "/")
        builder.client = HttpConfig(clientBuilder)
        (builder.converterFactories as ArrayList<Any>).add(
            ConverterFactory(CommonUtils.parseMediaType("application/json"), JsonConverterFactory(ProviderSetBuilder.of(MultiFunction(0)))),
        )
        val api = builder.build().create() as LannedorApiService
        val contacts = ContactsRepository(app.contentResolver, database.contactDao(), preferences)
        val callHistory = CallLogDataSource(app, app.contentResolver, database.profileDao(), database.contactDao(), database.contactsDatabase())
        val community = ContactBlockRepository(api, database.contactBlockDao(), preferences)
        val coordinator = CommunitySyncCoordinator(
            preferences, contacts, callHistory, community,
            ViewModelRepository(preferences, contacts, api), CallHistoryCommunityEnrichment(preferences, callHistory, community),
        )
        val vm = SignInViewModel(app, community, contacts, preferences, coordinator)

        GoogleAccounts.signInTestAccount()
        vm.googleSignInCoroutine(app)
        assertTrue(vm.uiState.value.registrationComplete)
        assertEquals("test.user@example.com", preferences.email.first())
        assertEquals("Test User", preferences.displayName.first())
        // Kept to check that the e-mail-only sign-in below keeps the same user.
        val userId = preferences.getUserId()
        // The stored access token is the server's: an authorised call goes through with it.
        assertTrue(api.updateUserSettings(UserSettingsUpdateDto(true)).contactSyncEnabled)

        // No ID token vouches for this e-mail: the server answers 400 and the retry registers
        // without it, as the same user (same device).
        vm.signIn("Lerato", "lerato@example.com", null)
        assertNull(vm.uiState.value.errorMessage)
        assertEquals("Lerato", preferences.displayName.first())
        // The e-mail with no token to vouch for it is not stored.
        assertNull(preferences.email.first())
        assertEquals(userId, preferences.getUserId())
    }
}
