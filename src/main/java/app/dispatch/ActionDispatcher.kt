/*
 * Turns one bound receiver plus an integer index into a no-argument action, so one class can stand
 * for many UI callbacks. invoke casts the receiver to the type the index expects: a MediaPlayer,
 * the sign-in, contact-detail or caller-detail view model, or the call state manager. It then
 * calls that receiver directly, launches a suspend job in the view model's scope, or atomically
 * rewrites its UI state. Launched jobs return at once and finish later in that scope. Call actions
 * read the shared active and pending calls from CallStateManager rather than from the receiver
 * instance.
 */
package app.dispatch

import android.media.MediaPlayer
import android.telecom.Call
import androidx.lifecycle.viewModelScope
import app.calls.audio.ringtone
import app.calls.state.CallStateManager
import app.callblock.BlockNumberCoroutine
import app.callblock.CallerDetailViewModel
import app.callblock.CheckNumberCoroutine
import app.callblock.ClearCallLogCoroutine
import app.callblock.SetFavoriteLambda
import app.callblock.FlagSpamCoroutine
import app.callblock.LookupNameCoroutine
import app.callblock.NumberUnblockLambda
import app.callblock.ProcessNumberCoroutine
import app.contacts.ClearCallLogAction
import app.contacts.ContactDetailViewModel
import app.contacts.SaveContact
import app.contacts.SetNumbersFavorite
import app.onboarding.savePermissionsIntroComplete
import app.onboarding.saveGetStartedComplete
import app.onboarding.SignInViewModel
import kotlinx.coroutines.launch

/**
 * Bound function reference; [actionIndex] selects which receiver action [invoke] runs.
 */
class ActionDispatcher(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val actionIndex: Int
) : kotlin.jvm.internal.o_2(arity, flags, owner, receiver, name, signature), Function0<Any?> {
    /**
     * Each branch casts receiver first, so pairing an index with a receiver of another type throws
     * ClassCastException before any side effect. Any index outside 0 to 28 falls to the else
     * branch.
     */
    override fun invoke() {
        when (actionIndex) {
            0 -> {
                val controller = receiver as MediaPlayer
                // prepare blocks until the player is ready, and start is only valid after it
                // returns, so these two calls must stay in this order.
                controller.prepare()
                controller.start()
            }
            1 -> {
                val controller = receiver as MediaPlayer
                controller.stop()
            }
            2 -> {
                val viewModel = receiver as SignInViewModel
                // The save runs as a coroutine in the view model's scope, so invoke returns before
                // the flag is written.
                viewModel.viewModelScope.launch { viewModel.savePermissionsIntroComplete() }
            }
            3 -> {
                val viewModel = receiver as SignInViewModel
                viewModel.refreshPermissions()
            }
            4 -> {
                val viewModel = receiver as SignInViewModel
                viewModel.refreshPermissions()
            }
            5 -> {
                val viewModel = receiver as SignInViewModel
                viewModel.viewModelScope.launch { viewModel.saveGetStartedComplete() }
            }
            6 -> {
                val viewModel = receiver as ContactDetailViewModel
                viewModel.clearMessage()
            }
            7 -> {
                val viewModel = receiver as ContactDetailViewModel
                val uiState = viewModel.uiState
                val contact = uiState.value.contact
                var phoneNumbers = if (contact != null) contact.phoneNumbers else null
                if (phoneNumbers == null) phoneNumbers = emptyList()
                // The job is only launched when there is at least one number. A null contact
                // and a contact with no numbers both fall through to the empty list and do
                // nothing.
                if (!phoneNumbers.isEmpty()) {
                    // The new flag is the inverse of isFavorite, read at dispatch time, so two
                    // quick taps can both read the same value before the first job updates it.
                    val makeFavorite = !uiState.value.isFavorite
                    // phoneNumbers and makeFavorite are captured now, so later changes to uiState
                    // do not alter what this job writes.
                    viewModel.viewModelScope.launch(
                        block = { SetNumbersFavorite(viewModel, makeFavorite, phoneNumbers) }
                    )
                }
            }
            8 -> {
                val uiState = (receiver as ContactDetailViewModel).uiState
                val contact = uiState.value.contact
                if (contact != null) {
                    // The loop rereads uiState and retries compareAndSet until no other update
                    // slipped in between, so a concurrent change is built on rather than lost. The
                    // contact itself is read only once, before the loop.
                    do {
                        val current = uiState.value
                        // Editing needs at least one (blank) row for numbers and e-mails
                        var phoneNumbers = contact.phoneNumbers
                        if (phoneNumbers.isEmpty()) phoneNumbers = listOf("")
                        var emails = contact.emails
                        if (emails.isEmpty()) emails = listOf("")
                    } while (!uiState.compareAndSet(
                            current,
                            current.copy(
                                isEditing = true,
                                editDisplayName = contact.displayName,
                                editPhoneNumbers = phoneNumbers,
                                editEmails = emails,
                                errorMessage = null,
                                actionMessage = null
                            )
                        ))
                }
            }
            9 -> {
                val viewModel = receiver as ContactDetailViewModel
                val contact = viewModel.uiState.value.contact
                var phoneNumbers = if (contact != null) contact.phoneNumbers else null
                if (phoneNumbers == null) phoneNumbers = emptyList()
                // As in index 7, a null contact or a contact with no numbers launches nothing.
                if (!phoneNumbers.isEmpty()) {
                    viewModel.viewModelScope.launch(
                        block = { ClearCallLogAction(viewModel, phoneNumbers).run() }
                    )
                }
            }
            10 -> {
                val viewModel = receiver as ContactDetailViewModel
                viewModel.clearMessage()
            }
            11 -> {
                val viewModel = receiver as ContactDetailViewModel
                val state = viewModel.uiState.value
                // state is read before launching, so SaveContact gets the edit fields as they
                // stood at tap time, not text typed afterwards.
                viewModel.viewModelScope.launch { SaveContact(viewModel, state) }
            }
            12 -> {
                val uiState = (receiver as ContactDetailViewModel).uiState
                // List minus removes only the first element equal to the empty string: ["a", "",
                // ""] becomes ["a", ""], and a list with no blank entry is left unchanged. It uses
                // the same retry loop as index 8.
                do {
                    val current = uiState.value
                } while (!uiState.compareAndSet(
                        current,
                        current.copy(editPhoneNumbers = current.editPhoneNumbers - "")
                    ))
            }
            13 -> {
                val uiState = (receiver as ContactDetailViewModel).uiState
                // This is the same first-blank removal as index 12, applied to the e-mail rows.
                do {
                    val current = uiState.value
                } while (!uiState.compareAndSet(
                        current,
                        current.copy(editEmails = current.editEmails - "")
                    ))
            }
            14 -> {
                val viewModel = receiver as CallerDetailViewModel
                viewModel.clearStatusMessage()
            }
            15 -> {
                val viewModel = receiver as CallerDetailViewModel
                val prompt = viewModel.mutableUiState.value.serverNameOverwritePrompt
                // Nothing happens unless an overwrite prompt is pending, and the prompt value is
                // handed to ProcessNumberCoroutine.
                if (prompt != null) {
                    viewModel.viewModelScope.launch { viewModel.ProcessNumberCoroutine(prompt) }
                }
            }
            16 -> {
                val viewModel = receiver as CallerDetailViewModel
                viewModel.clearStatusMessage()
            }
            17 -> {
                val viewModel = receiver as CallerDetailViewModel
                // The toggle reads isFavorite at dispatch time, so false becomes true and true
                // becomes false.
                val newFavorite = !viewModel.mutableUiState.value.isFavorite
                viewModel.viewModelScope.launch(block = SetFavoriteLambda(viewModel, newFavorite))
            }
            18 -> {
                val viewModel = receiver as CallerDetailViewModel
                viewModel.viewModelScope.launch { viewModel.LookupNameCoroutine() }
            }
            19 -> {
                val viewModel = receiver as CallerDetailViewModel
                viewModel.viewModelScope.launch { viewModel.BlockNumberCoroutine() }
            }
            20 -> {
                val viewModel = receiver as CallerDetailViewModel
                viewModel.viewModelScope.launch(block = NumberUnblockLambda(viewModel))
            }
            21 -> {
                val viewModel = receiver as CallerDetailViewModel
                val displayName = viewModel.resolveDisplayName()
                // When resolveDisplayName returns null, the literal "Reported spam" is used as the
                // label instead.
                val spamLabel = if (displayName == null) "Reported spam" else displayName
                viewModel.viewModelScope.launch { viewModel.FlagSpamCoroutine(spamLabel) }
            }
            22 -> {
                val viewModel = receiver as CallerDetailViewModel
                viewModel.viewModelScope.launch { viewModel.ClearCallLogCoroutine() }
            }
            23 -> {
                val mutableUiState = (receiver as CallerDetailViewModel).mutableUiState
                // Opening the report dialog clears any error in the same atomic update, retried as
                // in the other compareAndSet loops.
                do {
                    val value = mutableUiState.value
                } while (!mutableUiState.compareAndSet(
                        value,
                        value.copy(errorMessage = null, showReportDialog = true)
                    ))
            }
            24 -> {
                val viewModel = receiver as CallerDetailViewModel
                val name = viewModel.resolveDisplayName()
                // A null name skips the check entirely.
                if (name != null) {
                    viewModel.viewModelScope.launch { viewModel.CheckNumberCoroutine(name) }
                }
            }
            25 -> {
                receiver as CallStateManager
                // The cast above only checks the receiver type. The call itself is read from the
                // shared activeCall in CallStateManager.
                val call = CallStateManager.activeCall
                if (call != null) {
                    // Answering is attempted only while the call is ringing. For any other
                    // state the tap does nothing.
                    if (CallStateManager.getCallState(call) == Call.STATE_RINGING) {
                        // The ringtone is stopped and the shared reference is cleared before
                        // answering, so it stops sounding once the call is taken.
                        val currentRingtone = ringtone
                        if (currentRingtone != null) {
                            currentRingtone.stop()
                        }
                        ringtone = null
                        // Video state 0 is VideoProfile.STATE_AUDIO_ONLY, so the call is answered
                        // without video.
                        call.answer(0)
                    }
                }
            }
            26 -> {
                receiver as CallStateManager
                // toList takes a snapshot, so the size check and the indexing see the same calls.
                // Only the first two are merged: with three pending calls the third is left out,
                // and with fewer than two nothing happens.
                val list = CallStateManager.pendingCalls.toList()
                if (list.size >= 2) {
                    list[0].conference(list[1])
                }
            }
            27 -> {
                receiver as CallStateManager
                CallStateManager.resetState()
            }
            28 -> {
                receiver as CallStateManager
                val call = CallStateManager.activeCall
                if (call != null) {
                    // A ringing call is rejected without a message; in every other state the active
                    // call is disconnected.
                    if (CallStateManager.getCallState(call) == Call.STATE_RINGING) {
                        call.reject(false, null)
                    } else {
                        call.disconnect()
                    }
                }
            }
            else -> {
                // Unlike index 28, this branch disconnects without checking for ringing, and it
                // covers every index outside 0 to 28.
                receiver as CallStateManager
                val call = CallStateManager.activeCall
                if (call != null) {
                    call.disconnect()
                }
            }
        }
    }
}
