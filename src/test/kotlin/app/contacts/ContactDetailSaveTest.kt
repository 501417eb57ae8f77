package app.contacts

import android.app.Application
import android.os.Looper
import android.provider.ContactsContract
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.blocking.CallLogDataSource
import app.blocking.ContactBlockRepository
import app.blocking.ContactsRepository
import app.callbacks.MultiFunction
import app.community.ArticleRepository
import app.community.CommunitySyncCoordinator
import app.community.ViewModelRepository
import app.prefs.AppPreferences
import com.lannedor.app.data.local.LannedorDatabase
import com.lannedor.app.data.remote.LannedorApiService
import converter.ConverterFactory
import converter.JsonConverterFactory
import http.HttpClientBuilder
import http.HttpConfig
import http.RetrofitBuilder
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import phone.PhoneProviders
import phone.PhoneSeed
import provider.ProviderSetBuilder
import server.LannedorServer
import util.CommonUtils

/**
 * The contact screen's edit and save (VM 2): ContactDetailViewModel loads a contact of the stand-in
 * phone, saves an edited name through ContactsRepository.updateContact, and reports a failed save.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class) // LannedorApplication is not in the build yet
class ContactDetailSaveTest {
    private val server = LannedorServer()
    private val app: Application = RuntimeEnvironment.getApplication()
    private val database = Room.databaseBuilder(app, LannedorDatabase::class.java, "lannedor.db").build()

    @After
    fun stop() {
        database.close()
        server.shutdown()
    }

    private fun viewModel(contactId: Long): ContactDetailViewModel {
        val preferences = AppPreferences(app)
        val builder = RetrofitBuilder(1)
        builder.baseUrl(server.start().trimEnd('/') + "/")
        builder.client = HttpConfig(HttpClientBuilder())
        (builder.converterFactories as ArrayList<Any>).add(
            ConverterFactory(CommonUtils.parseMediaType("application/json"), JsonConverterFactory(ProviderSetBuilder.of(MultiFunction(0)))),
        )
        val api = builder.build().create() as LannedorApiService
        val contacts = ContactsRepository(app.contentResolver, database.contactDao(), preferences)
        val callHistory = CallLogDataSource(app, app.contentResolver, database.profileDao(), database.contactDao(), database.contactsDatabase())
        val community = ContactBlockRepository(api, database.contactBlockDao(), preferences)
        val coordinator = CommunitySyncCoordinator(
            preferences, contacts, callHistory, community,
            ViewModelRepository(preferences, contacts, api), ArticleRepository(preferences, callHistory, community),
        )
        return ContactDetailViewModel(SavedStateHandle(mapOf("contactId" to contactId)), contacts, community, callHistory, coordinator)
    }

    /** Runs the main looper (the view model's dispatcher) until the state passes [test]. */
    private fun ContactDetailViewModel.awaitState(test: (ContactDetailUiState) -> Boolean): ContactDetailUiState {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            readOnlyState.value.takeIf(test)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("state never came: ${readOnlyState.value}")
    }

    private fun phoneName(contactId: Long) = app.contentResolver.query(
        ContactsContract.Contacts.CONTENT_URI, arrayOf(ContactsContract.Contacts.DISPLAY_NAME_PRIMARY),
        "_id = ?", arrayOf(contactId.toString()), null,
    )!!.use { it.moveToFirst(); it.getString(0) }

    @Test
    fun anEditedNameIsSavedOnThePhoneAndABlankOneIsRefused() {
        PhoneProviders.install()
        val id = PhoneSeed.addContact(app, "Thandi Mokoena", "082 123 4567")
        val vm = viewModel(id)
        assertEquals(listOf("082 123 4567"), vm.awaitState { it.contact != null }.contact!!.phoneNumbers)

        vm.startEditing()
        vm.onEditDisplayNameChange("Thandi Dlamini")
        vm.saveContact()
        val saved = vm.awaitState { it.actionMessage != null && it.contact?.displayName == "Thandi Dlamini" }
        assertEquals("Contact saved.", saved.actionMessage)
        assertEquals("Thandi Dlamini", phoneName(id))

        vm.startEditing()
        vm.onEditDisplayNameChange("  ")
        vm.saveContact()
        val refused = vm.awaitState { it.errorMessage != null }
        assertEquals("Contact name is required.", refused.errorMessage)
        assertNull(refused.actionMessage)
        assertEquals("Thandi Dlamini", phoneName(id))
    }
}
