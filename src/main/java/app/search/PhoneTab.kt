package app.search

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.callblock.CallHistoryRowUiState
import app.calllog.CallHistoryViewModel
import app.calllog.CallScreenContent
import app.contacts.permissions.PermissionUtils
import app.messages.NewMessageCallback

/**
 * The Phone tab: call history with its filter, and the dial pad. With the contacts and phone
 * permissions, the phone's contacts and call log are read again into the app's tables on showing
 * and on every resume (NewMessageCallback's permission watch with refreshCallHistory).
 */
object PhoneTab {
    /**
     * Compiled form as SearchDestination calls it. A non-blank [number] (a missed-call or tel:
     * link) opens the dial pad with it, then [onNumberConsumed] clears it. A row of a saved contact
     * opens its detail ([onOpenContact] with the contact id), any other row the caller screen
     * ([onOpenCaller] with the number); a row's overflow always opens the caller screen.
     */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun SearchScreen(
        viewModel: CallHistoryViewModel,
        number: String?,
        onNumberConsumed: () -> Unit,
        onOpenContact: (Any?) -> Unit,
        onOpenCaller: (Any?) -> Unit,
        onOpenMessages: () -> Unit,
        modifier: Modifier?,
        composer: Composer,
        changed: Int,
    ) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        J.d_2.d(lifecycleOwner, NewMessageCallback(lifecycleOwner, PermissionUtils::hasPermissions, context, viewModel::refreshCallHistory), composer)
        // Seeded with the current value so the first frame shows the existing history. Keying on
        // viewModel starts a new state for a new view model.
        val state = remember(viewModel) { mutableStateOf(viewModel.uiState.value) }
        // The collector restarts only when viewModel changes.
        LaunchedEffect(viewModel) { viewModel.uiState.collect { state.value = it } }
        // Keyed on number, so the same number arriving again does not run this again. A null or
        // blank number does nothing and is not consumed.
        LaunchedEffect(number) {
            if (!number.isNullOrBlank()) {
                viewModel.openDialPad(number)
                // Consumed only after the dial pad is opened. The null number that follows reruns
                // this effect as a no-op.
                onNumberConsumed()
            }
        }
        // Remembered per callback pair, so the handler stays the same object across
        // recompositions. A known contact with a null contactId goes to the caller screen.
        val onEntryClick = remember(onOpenContact, onOpenCaller) {
            { row: CallHistoryRowUiState ->
                if (row.isKnownContact && row.contactId != null) onOpenContact(row.contactId) else onOpenCaller(row.entry.number)
            }
        }
        val onOverflowClick = remember(onOpenCaller) { { row: CallHistoryRowUiState -> onOpenCaller(row.entry.number) } }
        Scaffold(
            modifier = modifier ?: Modifier,
            content = CallScreenContent(viewModel, context, state, onEntryClick, onOverflowClick),
        )
    }
}
