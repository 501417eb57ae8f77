package app.callblock

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.messages.ConversationViewModel
import app.messages.ItemIcons
import app.messages.ListLambda
import app.messages.MessageThreadUiState
import app.messages.scrollToSection
import app.ui.ComposeLambda
import app.ui.ScreenContentLambda

/**
 * The conversation screen: the back arrow (ItemIcons.itemBackArrow), the header (ListLambda: the contact's name or the number with
 * the number, a tap adds it to contacts; its Call action calls the number through CallAction k2),
 * the thread's messages oldest first (ComposeLambda k2, each drawn by MessageItemContent: a failed
 * one retries on click, any other forwards its body through [onForward]), scrolled to the newest
 * (scrollToSection) on opening and whenever a message comes or goes out, and the compose bar
 * (ScreenContentLambda k7).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun BackHeader(viewModel: ConversationViewModel, onBack: () -> Any?, onForward: (Any?) -> Any?, composer: Composer, changed: Int) {
    val context = LocalContext.current
    val uiState = c1.b_2.k(viewModel.uiState, composer)
    val state = uiState.value as MessageThreadUiState
    val listState = rememberLazyListState()
    LaunchedEffect(state.messages.size) { scrollToSection(listState, uiState as State<MessageThreadUiState>) }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton({ onBack() }, null, true, null, null, ItemIcons.itemBackArrow, currentComposer, 0, 0)
            Box(Modifier.weight(1f)) {
                ListLambda(state.displayName ?: state.address, state.address.isNotBlank(), CallAction(context, uiState, 2), context, uiState)
                    .invoke(currentComposer, 0)
            }
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f),
            state = listState,
            content = ComposeLambda(uiState, onForward, viewModel, 2) as LazyListScope.() -> Unit,
        )
        ScreenContentLambda(viewModel, 7, uiState).invoke(currentComposer, 0)
    }
}
