@file:JvmName("MessagesUi")

package app.contacts.text

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.callblock.UnknownCallerLambda
import app.contacts.permissions.PermissionUtils
import app.messages.ItemIcons
import app.messages.NewMessageCallback
import app.messages.NewMessageViewModel
import app.messages.TabIcons

/**
 * The new-message screen (also for forwarding [forwardBody]): the back arrow (TabIcons.backArrow) and its title, the body being
 * forwarded, then UnknownCallerLambda k1: the field for a number or a name (its keyboard action
 * opens the typed number, ThreadOpenAction), the error line, and the matching contacts under their
 * letters or the typed text as its own entry (ScreenContentLambda k9). Picking a number opens its
 * thread through [onOpenThread] (thread id) when there is one, else [onCompose] (the number); with
 * a [forwardBody] every pick goes to [onCompose], whose compose screen finds the number's thread.
 * With the contacts permission, the phone's contacts are read into the contacts table on showing
 * and on every resume (NewMessageCallback's permission watch).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun messagesScreen(
    viewModel: NewMessageViewModel,
    onBack: () -> Any?,
    onOpenThread: (Any?) -> Any?,
    onCompose: (Any?) -> Any?,
    forwardBody: String?,
    composer: Composer,
    changed: Int,
) {
    val uiState = c1.b_2.k(viewModel.uiState, composer)
    val open = NewMessageCallback(forwardBody, viewModel, onOpenThread, onCompose, 0) as (Any?) -> Unit
    val lifecycleOwner = LocalLifecycleOwner.current
    J.d_2.d(lifecycleOwner, NewMessageCallback(lifecycleOwner, PermissionUtils::hasContactsPermissions, LocalContext.current, viewModel::importContacts), composer)
    Column(modifier = Modifier.fillMaxSize()) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            IconButton({ onBack() }, null, true, null, null, TabIcons.backArrow, currentComposer, 0, 0)
            ItemIcons.itemNewMessageTitle.invoke(currentComposer, 0)
        }
        if (forwardBody != null) Text(forwardBody, modifier = Modifier.padding(horizontal = 16.dp), maxLines = 3)
        UnknownCallerLambda(uiState, viewModel, forwardBody.orEmpty(), onOpenThread as (Any?) -> Unit, onCompose as (Any?) -> Unit, open)
            .invoke(PaddingValues(0.dp), currentComposer, 0)
    }
}

/** Restart lambda app/messages/ActionLambda k4's target; the tree shows no content for it: an empty spacer. */
@Suppress("UNUSED_PARAMETER")
fun messagesSection(modifier: Modifier, composer: Composer, changed: Int) = androidx.compose.foundation.layout.Spacer(modifier)
