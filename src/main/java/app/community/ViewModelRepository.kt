package app.community

import app.blocking.ContactsRepository
import app.prefs.AppPreferences
import com.lannedor.app.data.remote.LannedorApiService

/**
 * What the settings screen's view model is built from besides its own repositories: the
 * preferences, the device contacts and the server.
 */
class ViewModelRepository(
    val preferences: AppPreferences,
    val contactsRepository: ContactsRepository,
    val apiService: LannedorApiService,
)
