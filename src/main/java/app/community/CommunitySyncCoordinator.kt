package app.community

import app.blocking.CallLogDataSource
import app.blocking.ContactBlockRepository
import app.blocking.ContactsRepository
import app.blocking.SyncCommunitySpamReports
import app.prefs.AppPreferences
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** What the screens show of the community spam sync. */
data class CommunitySyncState(
    val isEnabled: Boolean = false,
    val isActive: Boolean = false,
    val isSyncing: Boolean = false,
    val statusMessage: String? = null,
)

/**
 * Runs the community spam sync (SyncCommunitySpamReports) in its own scope, one run at a time, and
 * keeps its state for the screens. Callers in other packages know it under the same name.
 */
class CommunitySyncCoordinator(
    private val preferences: AppPreferences,
    private val contactsRepository: ContactsRepository,
    private val callHistoryRepository: CallLogDataSource,
    private val callerIdRepository: ContactBlockRepository,
    private val viewModelRepository: ViewModelRepository,
    private val callHistoryCommunityEnrichment: CallHistoryCommunityEnrichment,
) : DefaultLifecycleObserver {
    /**
     * SupervisorJob keeps the scope alive after a failed child, so later requests still launch.
     * The IO dispatcher keeps the sync and the preference read off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Runs are serialised. A request made during a sync waits for it and then runs its own sync;
     * requests are never merged.
     */
    private val running = Mutex()
    private val state = MutableStateFlow(CommunitySyncState())

    fun observeSyncState(): StateFlow<CommunitySyncState> = state.asStateFlow()

    /** Starts a sync after any running one; with [showErrors] a failure becomes the status message. */
    fun requestSync(showErrors: Boolean = false): Job = scope.launch {
        running.withLock {
            state.update { it.copy(isSyncing = true) }
            // A new SyncCommunitySpamReports is built for each run from the current repository,
            // and any failure ends up in failure rather than escaping.
            val failure = runCatching { SyncCommunitySpamReports(callerIdRepository)() }.exceptionOrNull()
            state.update {
                it.copy(
                    isSyncing = false,
                    statusMessage = if (failure != null && showErrors) {
                        // This fallback covers exceptions that carry no message.
                        failure.message ?: "Could not sync community spam reports."
                    } else {
                        it.statusMessage
                    },
                )
            }
        }
    }

    /** Turning the sync on starts one. */
    fun setEnabled(enabled: Boolean) {
        // Turning off only changes the flag. A sync that is running or queued still completes.
        state.update { it.copy(isEnabled = enabled) }
        if (enabled) requestSync()
    }

    /** The app coming to the front (a start among them) syncs again when the stored contact-sync switch is on. */
    fun setActive(active: Boolean) {
        // The old value is read before the update, so only a change from inactive to active starts
        // a sync. A repeated start while active does nothing.
        val previous = state.value
        state.update { it.copy(isActive = active) }
        if (active && !previous.isActive) scope.launch {
            // The stored switch wins here and overwrites any isEnabled set through setEnabled.
            val enabled = preferences.contactSyncEnabled.first()
            state.update { it.copy(isEnabled = enabled) }
            if (enabled) requestSync()
        }
    }

    /**
     * With clear false the message is kept.
     */
    fun clearStatusMessage(clear: Boolean = true) {
        if (clear) state.update { it.copy(statusMessage = null) }
    }

    fun clearMessage(clear: Boolean = true) = clearStatusMessage(clear)

    /** The main screen's lifecycle: started means the app is in front. */
    override fun onStart(owner: LifecycleOwner) = setActive(true)

    /**
     * Stopping only marks the app inactive; a sync in progress carries on.
     */
    override fun onStop(owner: LifecycleOwner) = setActive(false)
}
