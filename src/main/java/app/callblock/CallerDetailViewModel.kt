package app.callblock

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.blocking.CallLogDataSource
import app.blocking.ContactBlockRepository
import app.blocking.ContactsRepository as ContactRepository
import app.pelralor.CallerWebLookupService
import app.community.CommunitySyncCoordinator
import app.contacts.text.numbersEquivalent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CallerDetailViewModel(
    savedStateHandle: SavedStateHandle,
    internal val callHistoryRepository: CallLogDataSource,
    internal val contactRepository: ContactRepository,
    internal val communityRepository: ContactBlockRepository,
    internal val callerWebLookupService: CallerWebLookupService,
    internal val communitySyncCoordinator: CommunitySyncCoordinator,
) : ViewModel() {

    /**
     * Fails fast if the navigation argument is missing; the number arrives URI-encoded, so
     * "%2B1555" decodes to "+1555".
     */
    internal val phoneNumber: String = Uri.decode(checkNotNull(savedStateHandle.get<String>("phoneNumber")))
    /**
     * Internal so the action lambdas in this package can update state; the screen reads only the
     * read-only uiState.
     */
    internal val _uiState =
        MutableStateFlow(
            UnknownCallerUiState(
                phoneNumber = phoneNumber,
                callerLabel = null,
                isFavorite = false,
                isBlocked = false,
                isLookingUp = false,
                callLog = emptyList<Any?>(),
                lookupError = null,
                pelralorCallType = null,
                candidateNames = emptyList(),
                selectedName = null,
                contactName = null,
                manualName = "",
                showManualEntry = false,
                isSpam = false,
                isNameDialogOpen = false,
                serverNameOverwritePrompt = null,
                isSavingLabel = false,
                isFlaggingSpam = false,
                isBlocking = false,
                isSavingNumberUnblock = false,
                statusMessage = null,
            ),
        )

    val uiState: StateFlow<UnknownCallerUiState> = _uiState.asStateFlow()

    /** The writable state under the name the dispatchers use. */
    internal val mutableUiState get() = _uiState

    /**
     * Five independent coroutines, so their updates can land in any order; each update copies the
     * latest state instead of overwriting it.
     */
    init {
        viewModelScope.launch { refreshContact(forceRefresh = false) }
        // Both refreshContact calls run; the non-forced result usually lands first, and the forced
        // one fills only fields still blank.
        viewModelScope.launch { refreshContact(forceRefresh = true) }
        viewModelScope.launch { loadCallerDetails() }
        viewModelScope.launch { refreshManualNumberBlocked() }
        // The number's stored calls, newest first, follow the call history table.
        viewModelScope.launch {
            callHistoryRepository.callHistoryDao.observeCallHistory().collect { calls ->
                _uiState.update { it.copy(callLog = calls.filter { call -> numbersEquivalent(call.number, phoneNumber) }) }
            }
        }
    }

    /**
     * The local save always happens first; a failed community report only changes the message,
     * never the stored name.
     */
    suspend fun saveCallerName(name: String, markForCommunityUpload: Boolean) {
        callHistoryRepository.saveCallerName(phoneNumber, name)
        val message =
            if (!markForCommunityUpload) {
                "Caller name saved."
            } else if (communityRepository.reportCallerName(phoneNumber, name).isSuccess) {
                "Caller name saved and shared with the community."
            } else {
                "Caller name saved locally. Could not update server."
            }
        // Writes the name into all three name fields, so displayName returns it whichever source
        // took priority before.
        _uiState.update {
            it.copy(
                callerLabel = name,
                contactName = name,
                manualName = name,
                isNameDialogOpen = false,
                serverNameOverwritePrompt = null,
                isSavingLabel = false,
                statusMessage = message,
            )
        }
    }

    fun onManualNameChange(name: String) {
        _uiState.update { it.copy(manualName = name) }
    }

    fun enableManualEntry() {
        _uiState.update { it.copy(showManualEntry = true) }
    }

    /** Saves the typed name when manual entry is shown, else the picked suggestion (or the typed name). */
    fun saveLabel() {
        val state = _uiState.value
        val name = (if (state.showManualEntry) state.manualName else state.selectedName ?: state.manualName).trim()
        if (name.isNotEmpty()) viewModelScope.launch { CheckNumberCoroutine(name) }
    }

    fun clearCallLog() {
        viewModelScope.launch { ClearCallLogCoroutine() }
    }

    fun toggleFavorite() {
        viewModelScope.launch(block = SetFavoriteLambda(this, !_uiState.value.isFavorite))
    }

    fun lookupCaller() {
        viewModelScope.launch { LookupNameCoroutine() }
    }

    fun blockNumber() {
        viewModelScope.launch { BlockNumberCoroutine() }
    }

    fun unblockNumber() {
        viewModelScope.launch(block = NumberUnblockLambda(this))
    }

    /** Reports the number as spam under its name, or "Reported spam" when it has none. */
    fun flagAsSpam() {
        val label = resolveDisplayName() ?: "Reported spam"
        viewModelScope.launch { FlagSpamCoroutine(label) }
    }

    /** Saves the new name over the server's, once the user confirmed the overwrite prompt. */
    fun confirmNameOverwrite() {
        val prompt = _uiState.value.serverNameOverwritePrompt ?: return
        viewModelScope.launch { ProcessNumberCoroutine(prompt) }
    }

    fun clearStatusMessage() {
        _uiState.update { it.copy(statusMessage = null) }
    }

    fun dismissNameDialog() {
        _uiState.update { it.copy(isNameDialogOpen = false, serverNameOverwritePrompt = null) }
    }

    // Best available name: contact name, then manual name, then caller label.
    fun resolveDisplayName(): String? {
        val state = _uiState.value
        state.contactName?.trim()?.takeUnless { it.isBlank() }?.let { return it }
        state.manualName.trim().takeUnless { it.isBlank() }?.let { return it }
        return state.callerLabel?.trim()?.takeUnless { it.isBlank() }
    }

    private suspend fun refreshManualNumberBlocked() {
        runCatching {
            communityRepository.getBlockedNumberRecord(phoneNumber)
        }.onSuccess { record ->
            if (record == null || record.source != BlockedNumberSource.MANUAL_NUMBER) {
                /**
                 * Returns from refreshManualNumberBlocked itself, since onSuccess is inline.
                 */
                return
            }

            _uiState.update {
                it.copy(
                    manualName = record.name,
                    callerLabel = record.name,
                    isBlocked = true,
                )
            }
        }
    }

    private suspend fun loadCallerDetails() {
        _uiState.update { it.copy(isLookingUp = true, lookupError = null) }
        // A number the block list tags as spam (the community's reports) shows as reported spam.
        val reportedSpam = communityRepository.isNumberSpam(phoneNumber)

        // The pelralor names fill the suggestions; the first one labels the caller unless a name
        // was saved for the number already.
        runCatching { callerWebLookupService.lookup(phoneNumber) }
            .onSuccess { details ->
                _uiState.update {
                    it.copy(
                        isLookingUp = false,
                        callerLabel = it.callerLabel ?: details.names.firstOrNull(),
                        pelralorCallType = details.pelralorCallType,
                        candidateNames = details.names,
                        isSpam = it.isSpam || reportedSpam,
                    )
                }
            }
            .onFailure { error ->
                _uiState.update {
                    it.copy(
                        isLookingUp = false,
                        lookupError = error.message ?: "Could not load caller details.",
                    )
                }
            }
    }

    /**
     * Keeps values already present: manualName only replaces a blank one and contactName only a
     * null one, so the later refresh never overwrites the first. The forced refresh reads the
     * phone's contacts into the contacts table first.
     */
    private suspend fun refreshContact(forceRefresh: Boolean) {
        if (forceRefresh) callHistoryRepository.fetchContacts()
        runCatching { callHistoryRepository.getCallerIdentity(phoneNumber) }
            .onSuccess { resolved ->
                _uiState.update {
                    it.copy(
                        manualName =
                            it.manualName.ifBlank {
                                resolved.displayName.takeUnless { resolved.isKnownContact }.orEmpty()
                            },
                        contactName = it.contactName ?: resolved.displayName.takeIf { resolved.isKnownContact },
                    )
                }
            }
    }
}
