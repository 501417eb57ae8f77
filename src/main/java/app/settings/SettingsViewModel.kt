package app.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blocking.ContactBlockRepository
import app.blocking.ContactsRepository
import app.blocking.updateContactSyncSetting
import app.community.CommunitySyncCoordinator
import app.community.ViewModelRepository
import app.contacts.permissions.ErrorMessages
import app.prefs.AppPreferences
import app.prefs.TextSize
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The settings screen: the profile, the appearance and contact-sync settings, the user's own
 * blocked numbers, the community spam and synced-contact counts, and account deletion. The stored
 * values reach [uiState] through AccountLoadJob; the setters only store.
 */
class SettingsViewModel(
    val prefs: AppPreferences,
    val blockRepository: ContactBlockRepository,
    val contactRepository: ContactsRepository,
    val syncCoordinator: CommunitySyncCoordinator,
    val viewModelRepository: ViewModelRepository,
) : ViewModel() {
    /** Written by the jobs of this package as well. */
    val uiState = MutableStateFlow(SettingsUiState())

    init {
        // Launched before reload, but both run concurrently in viewModelScope, so their updates to
        // uiState can land in either order.
        viewModelScope.launch(block = AccountLoadJob(this))
        // Counts straight away, so a new view model has a count without user action.
        reload()
    }

    /** Counts the synced contacts again. */
    fun reload() {
        viewModelScope.launch(block = ContactCountJob(this))
    }

    /**
     * The contact-sync switch, which also drives the community spam list: stored first, then the
     * server is told (when registered) and the community sync follows.
     */
    fun setContactSyncEnabled(enabled: Boolean) {
        viewModelScope.launch {
            // Stored first, so the choice is kept even when the server call below fails.
            prefs.setContactSyncEnabled(enabled)
            // Skipped entirely when not registered. A server failure is only shown as the action
            // message.
            if (prefs.isRegistered()) showFailure { blockRepository.updateContactSyncSetting(enabled) }
            // Runs whether or not the server call failed, since showFailure does not rethrow
            // ordinary exceptions.
            syncCoordinator.setEnabled(enabled)
        }
    }

    /** The text size. */
    fun setAppearance(size: TextSize) {
        viewModelScope.launch { prefs.setFontSizeOption(size) }
    }

    /** The dark theme switch. */
    fun setDarkTheme(enabled: Boolean) {
        viewModelScope.launch { prefs.setDarkTheme(enabled) }
    }

    /** Unblocks one of the user's blocked numbers, here and then on the server. */
    fun unblockNumber(phoneNumber: String) {
        // A failure is shown as the action message rather than thrown.
        viewModelScope.launch { showFailure { blockRepository.removeBlockedNumber(phoneNumber) } }
    }

    fun clearActionMessage() {
        uiState.update { it.copy(actionMessage = null) }
    }

    /** Runs [block]; a failure becomes the action message. */
    private suspend fun showFailure(block: suspend () -> Unit) {
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            uiState.update { it.copy(actionMessage = ErrorMessages.messageOf(e)) }
        }
    }
}
