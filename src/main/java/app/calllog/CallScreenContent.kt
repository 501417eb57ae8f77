/*
 * Renders the call screen body inside the given padding, as a composable function object. It shows
 * the call list and, depending on state.value.showDialPad, either a floating dial button or the
 * dial pad drawn over the list. Display data comes from the passed MutableState rather than from
 * uiState. Every user action is forwarded to a view model method.
 */
package app.calllog

import android.content.Context

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.callblock.CallAction
import app.callblock.CallHistoryRowUiState

class CallScreenContent(
    val viewModel: CallHistoryViewModel,
    val context: Context,
    val state: MutableState<PhoneUiState>,
    val onEntryClick: (CallHistoryRowUiState) -> Unit,
    val onOverflowClick: (CallHistoryRowUiState) -> Unit,
    ) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Box draws its children in order, so the button and the dial pad added after the list
        // appear above it. TopStart applies only to children without their own align.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
            contentAlignment = Alignment.TopStart,
        ) {
            ScreenContainer(modifier = Modifier.fillMaxSize()) {
                CallUiContent(
                    viewModel = viewModel,
                    onEntryClick = onEntryClick,
                    onOverflowClick = onOverflowClick,
                    observedState = state,
                )
            }

            // Both branches test the same flag, so exactly one of the button and the pad is
            // present.
            if (!state.value.showDialPad) {
                // Keyed on the view model, so recompositions reuse one lambda instead of
                // allocating a new one.
                val openDialPad: () -> Unit = remember(viewModel) { { viewModel.openDialPad() } }
                DialPadFab(
                    onClick = openDialPad,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(end = 24.dp, bottom = 16.dp),
                )
            }

            if (state.value.showDialPad) {
                val onDigit = remember(viewModel) { viewModel::appendDigit }
                val onBackspace = remember(viewModel) { viewModel::backspace }
                // Places the dialed number through telecom (CallAction's dial pad kind)
                val onCall = remember(context, state) { CallAction(context, state, 3) }
                val onClose = remember(viewModel) { viewModel::closeDialPad }
                // A tapped match puts its number in the dial pad.
                val onContact = remember(viewModel) { { number: String -> viewModel.openDialPad(number) } }
                // The number and matches are read from state.value on each recomposition, so the
                // pad follows every state change.
                DialPad(
                    dialedNumber = state.value.dialedNumber,
                    matches = state.value.dialMatches,
                    onDigit = onDigit,
                    onBackspace = onBackspace,
                    onCall = onCall,
                    onClose = onClose,
                    onContactClick = onContact,
                )
            }
        }
    }
}
