package app.community

import android.app.Application
import android.content.Intent
import androidx.room.Room
import app.di.AppComponent
import app.hilt.ComponentHolder
import com.lannedor.app.AppRun
import com.lannedor.app.MainActivity
import app.blocking.CallLogDataSource
import app.blocking.ContactBlockRepository
import app.blocking.ContactsRepository
import app.callbacks.AuthInterceptor
import app.callbacks.MultiFunction
import app.prefs.AppPreferences
import app.prefs.SaveStringSettings
import com.lannedor.app.data.local.LannedorDatabase
import com.lannedor.app.data.remote.LannedorApiService
import converter.ConverterFactory
import converter.JsonConverterFactory
import http.HttpClientBuilder
import http.HttpConfig
import http.RetrofitBuilder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import network.TimeoutInterceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import provider.ProviderSetBuilder
import server.LannedorServer
import util.CommonUtils

/**
 * The community spam sync as the app joins it: at the app's start, and through
 * CommunitySyncCoordinator.requestSync, which runs SyncCommunitySpamReports over
 * ContactBlockRepository against the server stand-in. For the refresh's rules the pieces are built as
 * app/di/SwitchingProvider builds them (#1, #4, #7, #10–#17); the database through Room's builder,
 * which makes the same LannedorDatabase_Impl.
 */
@RunWith(RobolectricTestRunner::class)
class CommunitySpamSyncTest {
    /**
     * This is a var because the first test swaps in the server AppRun started, so stop() shuts
     * down that one.
     */
    private var server = LannedorServer()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val preferences = AppPreferences(app)
    private lateinit var database: LannedorDatabase
    private lateinit var repository: ContactBlockRepository
    private lateinit var coordinator: CommunitySyncCoordinator

    @After
    fun stop() {
        // The property is cleared so the next test points at its own server.
        System.clearProperty("lannedor.api.url")
        database.close()
        server.shutdown()
    }

    private suspend fun start() {
        // The URL property must be set before the base URL is read below.
        System.setProperty("lannedor.api.url", server.start())
        // The session token comes from addUser, so the app's requests are authenticated as this
        // user. Contact sync is on, as in the app-start test.
        preferences.runEdit(SaveStringSettings(server.addUser("Thandi"), "refresh", "user", "Thandi", "device", null, null, null))
        preferences.setContactSyncEnabled(true)
        // Room's builder makes the same database implementation the app uses.
        database = Room.databaseBuilder(app, LannedorDatabase::class.java, "lannedor.db").build()
        val clientBuilder = HttpClientBuilder()
        clientBuilder.interceptors.add(AuthInterceptor(preferences))
        clientBuilder.interceptors.add(TimeoutInterceptor().also { it.level = 2 })
        val builder = RetrofitBuilder(1)
        // Retrofit needs a base URL ending in "/". trimEnd stops a slash the server already gives
        // from being doubled.
        builder.baseUrl(System.getProperty("lannedor.api.url")!!.trimEnd('/') + "/")
        builder.client = HttpConfig(clientBuilder)
        (builder.converterFactories as ArrayList<Any>).add(
            ConverterFactory(CommonUtils.parseMediaType("application/json"), JsonConverterFactory(ProviderSetBuilder.of(MultiFunction(0)))),
        )
        val api = builder.build().create() as LannedorApiService
        // Repository, contacts and call history share one database and one preferences object, so
        // the coordinator's writes are what rows() reads.
        repository = ContactBlockRepository(api, database.contactBlockDao(), preferences)
        val contacts = ContactsRepository(app.contentResolver, database.contactDao(), preferences)
        val callHistory = CallLogDataSource(app, app.contentResolver, database.profileDao(), database.contactDao(), database.contactsDatabase())
        coordinator = CommunitySyncCoordinator(
            preferences, contacts, callHistory, repository,
            ViewModelRepository(preferences, contacts, api),
            CallHistoryCommunityEnrichment(preferences, callHistory, repository),
        )
    }

    /**
     * Each row is [address, label, tags, source], sorted by address so the assertions do not
     * depend on insert order.
     */
    private suspend fun rows() = database.contactBlockDao().getAll()
        .map { listOf(it.address, it.label, it.tags, it.source) }.sortedBy { it[0] }

    /** Calls the server as another user, as a second phone would. */
    private fun asOtherUser(token: String, method: String, path: String, json: String?) {
        // A plain client without the app's interceptors, so this bearer token alone decides the
        // user.
        val request = Request.Builder().url(System.getProperty("lannedor.api.url")!! + path)
            .header("Authorization", "Bearer $token").method(method, json?.toRequestBody()).build()
        // A failing setup call fails here, not later in the sync assertions.
        OkHttpClient().newCall(request).execute().use { assertTrue(it.isSuccessful) }
    }

    /** A start of the app (MainActivity) with contact sync on syncs the community list: the server's report is blocked here. */
    @Test
    fun aStartWithSyncOnBringsTheCommunityList() {
        AppRun.startStandIns(app, syncOn = true)
        Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup()
        AppRun.settle()
        val component = (app as ComponentHolder).generatedComponent() as AppComponent
        // The app's own database and server are taken, so stop() closes and shuts down those.
        database = component.lannedorDatabaseProvider.get() as LannedorDatabase
        server = AppRun.server
        // Only the community row is stored. Its tags are joined with commas: "spam,sales".
        assertEquals(listOf(listOf("0215550199", "Telemarketer", "spam,sales", "community")), runBlocking { rows() })
        assertEquals(1, runBlocking { (component.appPreferencesProvider.get() as AppPreferences).communitySpamCount.first() })
    }

    @Test
    @Config(application = Application::class)
    fun reportsLandInTheBlockListAndStaleOnesGo() = runBlocking {
        // The report uses an international, spaced number and two tags.
        server.addSpamReport("+27 82 123 4567", "Debt collector", listOf("spam", "blocked"))
        start()
        val other = server.addUser("Sipho")
        asOtherUser(other, "POST", "spam-reports", """{"phone_number":"0115550000","label":"Loan offers","tags":["spam"]}""")

        coordinator.requestSync(showErrors = true).join()
        // "+27 82 123 4567" is stored as "0821234567" with its tags ["spam", "blocked"] reduced to
        // "spam". Every row's source is community.
        assertEquals(listOf(
            listOf("0115550000", "Loan offers", "spam", "community"),
            listOf("0821234567", "Debt collector", "spam", "community"),
        ), rows())
        assertEquals(2, preferences.communitySpamCount.first())

        // The other user leaves, taking the report along; a new number is reported.
        asOtherUser(other, "DELETE", "users/me", null)
        server.addSpamReport("0731112222", null, listOf("robocall"))
        coordinator.requestSync(showErrors = true).join()
        assertEquals(listOf(
            listOf("0731112222", null, "robocall", "community"),
            listOf("0821234567", "Debt collector", "spam", "community"),
        ), rows())
        // The count stays 2: one report went and one came.
        assertEquals(2, preferences.communitySpamCount.first())
    }

    @Test
    @Config(application = Application::class)
    fun theUsersOwnBlockSurvivesTheCommunityRefresh() = runBlocking {
        server.addSpamReport("0821234567", "Debt collector", listOf("spam"))
        start()
        // The user's own block uses a different label and a formatted number.
        repository.blockNumber("+27 82 123 4567", "Landlord")

        coordinator.requestSync(showErrors = true).join()
        // Both numbers normalise to the same row. The manual block keeps its label, tags and
        // source over the community report.
        assertEquals(listOf(listOf("0821234567", "Landlord", "blocked", "manual")), rows())
        // A third formatting of the number still matches the block.
        assertTrue(repository.isNumberBlocked("082 123 4567"))
    }
}
