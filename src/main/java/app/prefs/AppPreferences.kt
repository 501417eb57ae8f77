package app.prefs

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import java.util.UUID

// One store per preferences file in the process, as DataStore requires.
private val stores = HashMap<String, DataStore<Preferences>>()

/**
 * The lock makes concurrent first accesses share one instance instead of opening two stores on the
 * same file.
 */
private val Context.appDataStore: DataStore<Preferences>
	get() = applicationContext.preferencesDataStoreFile("app_preferences").let { file ->
		synchronized(stores) { stores.getOrPut(file.absolutePath) { PreferenceDataStoreFactory.create { file } } }
	}

/**
 * Settings, onboarding flags and the signed-in session, kept in DataStore preferences under the
 * keys in [PreferenceKeys]. Every write hands one of the edit blocks in this package to DataStore's
 * edit as its transform; every flow is the stored data mapped through [IndexedFlowCollector], whose
 * index picks the flows.MappingCollector kind (index 5 is kind 1, indexes 0-4 are kinds 2-6,
 * indexes 6-14 are kinds 7-15).
 */
class AppPreferences(context: Context) {
    internal val dataStore: DataStore<Preferences> = context.appDataStore

    /** onboarding_complete, false until set. */
    val onboardingComplete: Flow<Boolean> = mapped(5)

    /** get_started_complete. */
    val analyticsEnabled: Flow<Boolean> = mapped(0)

    /** permissions_intro_complete. */
    val notificationsEnabled: Flow<Boolean> = mapped(1)

    /** contact_consent_complete. */
    val contactConsent: Flow<Boolean> = mapped(2)

    val contactSyncEnabled: Flow<Boolean> = mapped(3)

    val darkTheme: Flow<Boolean> = mapped(4)

    /**
     * Stored as the TextSize ordinal, so reordering TextSize changes what saved choices mean.
     */
    val fontSizeOption: Flow<TextSize> = mapped(6)

    val displayName: Flow<String?> = mapped(7)

    val profileEmail: Flow<String?> = mapped(8)

    val profilePhotoUri: Flow<String?> = mapped(9)

    /** Spam reports last mirrored from the community list; 0 until the first sync. */
    val communitySpamCount: Flow<Int> = mapped(10)

    val favoriteNumbers: Flow<Set<String>> = mapped(11)

    /**
     * Read only through getAccessToken and isRegistered.
     */
    private val accessToken: Flow<String?> = mapped(12)

    private val userId: Flow<String?> = mapped(13)

    /** The onboarding_complete flag under the name SignInViewModel uses. */
    val syncEnabled: Flow<Boolean> get() = onboardingComplete
    /**
     * These aliases return the same flows, not separate reads of the store.
     */
    val contactSync: Flow<Boolean> get() = contactSyncEnabled
    val darkMode: Flow<Boolean> get() = darkTheme
    val textSize: Flow<TextSize> get() = fontSizeOption
    val textScale: Flow<TextSize> get() = fontSizeOption
    val email: Flow<String?> get() = profileEmail

    /**
     * first() reads the current stored value once and does not wait for later changes.
     */
    suspend fun isOnboardingComplete(): Boolean = onboardingComplete.first()

    suspend fun isPermissionsIntroComplete(): Boolean = notificationsEnabled.first()

    suspend fun needsOnboarding(): Boolean = !isOnboardingComplete()

    suspend fun getAccessToken(): String? = accessToken.first()

    suspend fun getUserId(): String? = userId.first()

    /**
     * A blank token counts as unregistered, the same as a missing one.
     */
    suspend fun isRegistered(): Boolean = !getAccessToken().isNullOrBlank()

    /**
     * The gate before the server is called for the sync settings and the community list: a
     * registered user, as the first commit's other callers of the settings update check.
     */
    suspend fun isSyncEnabled(): Boolean = isRegistered()

    suspend fun getFavoritePhoneNumbers(): Set<String> = favoriteNumbers.first()

    /** The stored device id; the first call makes a random one and stores it. */
    suspend fun getOrCreateDeviceId(): String {
        // Read from the raw preferences, not a mapped flow, because a missing id must show as
        // null.
        val stored = dataStore.data.first()[PreferenceKeys.deviceId.key] as String?
        if (!stored.isNullOrBlank()) return stored
        val created = UUID.randomUUID().toString()
        runEdit(SetDeviceId(created, null))
        return created
    }

    /** The device id sent as the registration's device token. */
    suspend fun fetchDeviceToken(): String = getOrCreateDeviceId()

    /** Drops the tokens, profile and per-user flags; see [ClearSessionData] for what stays. */
    suspend fun clearSession() = runEdit(ClearSessionData(2, null))

    /** Records the thread as read up to now, as "threadId:millis", replacing its older entry. */
    suspend fun markSmsRead(threadId: Long) {
        // The colon stops one thread's prefix matching another's: "1:" does not match the entry
        // "12:1700".
        val prefix = "$threadId:"
        runEdit(AddSmsReadState(threadId, System.currentTimeMillis(), prefix, null))
    }

    suspend fun markOnboardingComplete(complete: Boolean) = runEdit(SetOnboardingComplete(complete, null))

    suspend fun markPermissionsIntroComplete(complete: Boolean) =
        runEdit(SetPermissionsIntroComplete(complete, null))

    suspend fun setContactConsent(complete: Boolean) = runEdit(SetContactConsent(complete, null))

    /** Stores the contact-sync switch. */
    suspend fun setContactSyncEnabled(enabled: Boolean) = runEdit(SetContactSyncEnabled(enabled, null))

    /** Adds the non-blank numbers to the favourites. */
    suspend fun addFavorites(numbers: Set<String>) = runEdit(AddNonBlankFavorites(numbers, null))

    /** Stores the community spam count, negatives as 0. */
    suspend fun saveNonNegativeInt(count: Int) = runEdit(SaveNonNegativeInt(count, null))

    suspend fun addUnblockedNumber(number: String) = runEdit(AddUnblockedNumber(number, null))

    /** Stores a registration: tokens, user id, name and device id; a null or blank email or photo clears it. */
    suspend fun saveSession(
        accessToken: String,
        refreshToken: String,
        userId: String,
        displayName: String,
        deviceId: String,
        email: String?,
        photoUri: String?,
    ) = runEdit(SaveStringSettings(accessToken, refreshToken, userId, displayName, deviceId, email, photoUri, null))

    suspend fun setDarkTheme(enabled: Boolean) = runEdit(SetDarkTheme(enabled, null))

    /** Stores the text size as its ordinal, as the font-size flow reads it. */
    suspend fun setFontSizeOption(size: TextSize) {
        dataStore.edit { it[PreferenceKeys.fontSize.key] = size.ordinal }
    }

    /** Runs an edit block as DataStore's edit transform. */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun runEdit(block: o3.e_2) {
        // As in SetContactConsent, invoke builds a fresh copy holding the preferences, so the null
        // continuation given when a block is built is never resumed.
        dataStore.edit(block as suspend (MutablePreferences) -> Unit)
    }

    /**
     * Each call makes a new flow over the same data; the cast is unchecked, so the declared type
     * must fit the index's kind.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> mapped(index: Int): Flow<T> =
        IndexedFlowCollector(C3.f_2.of(dataStore.data), index) as Flow<T>
}

/** Marks the get-started step done. */
suspend fun AppPreferences.markGetStartedComplete() = runEdit(SetGetStartedComplete(2, null))
