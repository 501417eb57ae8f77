package app.onboarding

import android.app.Application
import android.app.role.RoleManager
import android.os.Build
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.blocking.ContactBlockRepository
import app.blocking.ContactsRepository
import app.blocking.RegisterUserJob
import app.community.CommunitySyncCoordinator
import app.contacts.permissions.ErrorMessages
import app.contacts.permissions.PermissionUtils
import app.prefs.AppPreferences
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Drives the onboarding flow: sign-in and registration, the stored
 * onboarding flags in [AppPreferences] and the permission and role state
 * shown by the onboarding screens.
 */
class SignInViewModel(
    application: Application,
    val communityRepository: ContactBlockRepository,
    val contactRepository: ContactsRepository,
    val appPreferences: AppPreferences,
    val communitySyncCoordinator: CommunitySyncCoordinator,
) : AndroidViewModel(application) {

    /**
     * Writable state is public so extension functions such as googleSignInCoroutine can update it.
     */
    val mutableUiState = MutableStateFlow(OnboardingUiState())

    /** Onboarding UI state. */
    val uiState: StateFlow<OnboardingUiState> =
        mutableUiState.asStateFlow()

    val mutableInitialized = MutableStateFlow(false)

    val isInitialized: StateFlow<Boolean> = mutableInitialized.asStateFlow()

    /**
     * Permission state is filled in before the onboarding job starts, so the job sees current
     * grants.
     */
    init {
        refreshPermissions()
        viewModelScope.launch {
            initialize()
        }
    }

    /** Expose stored onboarding completion flag. */
    val setupComplete: StateFlow<Boolean> =
        appPreferences.onboardingComplete.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            initialValue = false,
        )

    /**
     * Like the other preference flows, this stays collected for five seconds after the last
     * subscriber leaves and reads false until the first stored value arrives.
     */
    val permissionsIntroCompleted: StateFlow<Boolean> =
        appPreferences.notificationsEnabled.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            initialValue = false,
        )

    val getStartedCompleted: StateFlow<Boolean> =
        appPreferences.analyticsEnabled.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            initialValue = false,
        )

    /** Re-reads the permission and role state into [uiState]. */
    fun refreshPermissions() {
        val context = getApplication<Application>()
        mutableUiState.update {
            // Call screening counts only from Android Q on, where RoleManager exists; a missing
            // service counts as not held.
            it.copy(
                hasContactsPermissions = PermissionUtils.hasContactsPermissions(
                    context
                ),
                hasPhonePermissions = PermissionUtils.hasPhonePermissions(context),
                callScreeningSet = Build.VERSION.SDK_INT >=
                        Build.VERSION_CODES.Q &&
                        context.getSystemService(RoleManager::class.java)
                            ?.isRoleHeld(
                                RoleManager.ROLE_CALL_SCREENING,
                            ) == true,
                overlayGranted = Settings.canDrawOverlays(context),
                defaultSmsSet = PermissionUtils.isDefaultSmsApp(context),
            )
        }
    }

    /**
     * Refreshes the permission state and, once contacts access is granted,
     * starts the consent job.
     */
    fun refreshPermissionsAndConsent() {
        refreshPermissions()
        // Contacts access is checked again here because the state update above does not gate the
        // consent job.
        if (PermissionUtils.hasContactsPermissions(getApplication<Application>())) {
            viewModelScope.launch {
                consent()
            }
        }
    }

    suspend fun refreshUserState() {
        val email = appPreferences.email.first()
        // With no stored email the user counts as unregistered and the state is left unchanged.
        if (email.isNullOrBlank()) return
        val name = appPreferences.displayName.first() ?: ""
        val consent = appPreferences.contactConsent.first()
        val contactSync = appPreferences.contactSync.first()
        mutableUiState.update {
            // A blank stored name keeps the name already in the state.
            it.copy(
                displayName = if (name.isBlank()) it.displayName
                              else name,
                registrationComplete = true,
                contactConsentComplete = consent,
                contactSyncEnabled = contactSync,
            )
        }
        // Permissions are re-read last, so the state also reflects any grants changed outside the
        // app.
        refreshPermissions()
    }

    /**
     * While onboarding is still needed, clears the stored flags that are
     * set and resets the registration state, so an unfinished onboarding starts over.
     */
    suspend fun runStartupChecks() {
        // The flags are cleared only when onboarding is needed, and each is written only if it
        // is currently set.
        if (appPreferences.needsOnboarding()) {
            if (appPreferences.syncEnabled.first()) {
                appPreferences.markOnboardingComplete(false)
            }
            if (appPreferences.notificationsEnabled.first()) {
                appPreferences.markPermissionsIntroComplete(false)
            }
            if (appPreferences.contactConsent.first()) {
                appPreferences.setContactConsent(false)
            }
            // The UI state is reset even when no stored flag had to be cleared.
            mutableUiState.update {
                it.copy(
                    registrationComplete = false,
                    contactConsentComplete = false,
                )
            }
        }
    }

    /**
     * Registers the signed-in user. When the server answers 400 with a
     * message about Google or a token, the registration is retried once
     * without the email.
     */
    suspend fun signIn(
        displayName: String,
        email: String?,
        idToken: String?,
        username: String? = null,
    ) {
        mutableUiState.update { it.copy(isLoading = true, errorMessage = null) }
        // The stored device token is used for both attempts.
        val effectiveToken = appPreferences.fetchDeviceToken()
        val result = runCatching {
            withContext(Dispatchers.IO) {
                RegisterUserJob(
                    appName = displayName,
                    repository = communityRepository,
                    deviceToken = effectiveToken,
                    email = email,
                    idToken = idToken,
                    username = username,
                )
            }
        }
        // The retry runs only for an HTTP 400 on a call that sent an email; otherwise the first
        // result stands.
        val fallbackResult =
            if (result.exceptionOrNull() is HttpException
                && (result.exceptionOrNull() as HttpException).code() == 400
                && email != null
            ) {
                val fallbackMsg =
                    ErrorMessages.messageOf(result.exceptionOrNull()!!)
                // The match ignores case, so the second check is covered by the first.
                if (fallbackMsg.contains("Google", ignoreCase = true)
                    || fallbackMsg.contains("google", ignoreCase = true)
                    || fallbackMsg.contains("token", ignoreCase = true)
                ) {
                    // The retry repeats the call with the email dropped and every other argument
                    // unchanged.
                    runCatching {
                        withContext(Dispatchers.IO) {
                            RegisterUserJob(
                                appName = displayName,
                                repository = communityRepository,
                                deviceToken = effectiveToken,
                                email = null,
                                idToken = idToken,
                                username = username,
                            )
                        }
                    }
                } else result
            } else result
        fallbackResult.onSuccess {
            mutableUiState.update {
                it.copy(
                    displayName = displayName,
                    isLoading = false,
                    registrationComplete = true,
                    showManualProfileEntry = false,
                    errorMessage = null,
                )
            }
        }.onFailure { e ->
            // A failed retry still reports the error of the first attempt.
            mutableUiState.update {
                // The first attempt's exception wins over the retry's, so a user sees why the
                // original registration failed.
                it.copy(
                    isLoading = false,
                    errorMessage = ErrorMessages.messageOf(result.exceptionOrNull() ?: e),
                )
            }
        }
    }

    fun completeGetStarted() {
        viewModelScope.launch { saveGetStartedComplete() }
    }

    fun completePermissionsIntro() {
        viewModelScope.launch { savePermissionsIntroComplete() }
    }

    fun onPermissionsResult() = refreshPermissions()

    fun onDefaultDialerResult() = refreshPermissions()

    /** The permission flow's end (PermissionStepCompletion): the state again, and the consent job once contacts are granted. */
    fun refresh() = refreshPermissionsAndConsent()

    /** Flips the contact-sync choice of the consent step. */
    fun onToggle() = mutableUiState.update { it.copy(contactSyncEnabled = !it.contactSyncEnabled) }

    /** The static forms the Java coroutine frames call. */
    companion object {
        @JvmStatic
        suspend fun refreshUserState(viewModel: SignInViewModel) = viewModel.refreshUserState()

        @JvmStatic
        suspend fun runStartupChecks(viewModel: SignInViewModel) = viewModel.runStartupChecks()
    }
}
