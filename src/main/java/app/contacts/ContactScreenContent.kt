/*
 * Returns the padding-aware content for the contact detail screen, choosing from the UI state
 * between a loading message, a not-found message, the edit form and the detail view. The detail
 * view builds ContactActionCallback instances for calling, SMS and chat and a
 * ContactNumberCallback for picking a number, then hands them with the contact's numbers,
 * addresses, emails and note to DialerUi sections. WhatsApp-enabled numbers are read from
 * lookupState, the kind of state lookupWhatsApp fills, and the recent-calls section clears through
 * the view model.
 */
package app.contacts

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.blocking.ContactDetail
import app.blocking.ContactPhoneEntry
import app.ui2.ContactScreens.Companion.ContactEditForm
import app.contacts.ContactDetailViewModel as ContactViewModel
import app.contacts.EditorTextAction as NumberClickCallback
import app.contacts.permissions.ContactWhatsAppInfo
import app.contacts.text.DialerUi
import com.lannedor.app.R

fun ContactScreenContent(
    contact: ContactDetail?,
    uiState: State<ContactDetailUiState>,
    viewModel: ContactViewModel,
    context: Context,
    phoneNumber: String,
    onNumberClick: (String) -> Unit,
    showCallLog: Boolean,
    callLogTitle: String?,
    lookupState: MutableState<ContactWhatsAppInfo?>,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
    if (uiState.value.isLoading) {
        // Loading is checked first, so a null contact during loading still shows this message
        // instead of the not-found text.
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(stringResource(R.string.loading_contact))
        }
    } else if (contact == null) {
        Column(modifier = Modifier.fillMaxSize().padding(innerPadding).padding(24.dp)) {
            Text(stringResource(R.string.contact_not_found))
        }
    } else if (uiState.value.isEditing) {
        // Edit mode is reached only once loading has finished and the contact is non-null.
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding).padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            ContactEditForm(uiState.value, viewModel, contact.displayName, currentComposer as J.p_2, 0)
        }
    } else {
        Column(
            modifier = Modifier.fillMaxSize().padding(innerPadding)
                .verticalScroll(rememberScrollState()).padding(bottom = 16.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
        ) {
            DialerUi.contactHeader(contact, null)
            // Callbacks are remembered with their inputs as keys, so a new callback is built only
            // when the context or the number changes.
            val onCall = remember(context, phoneNumber) { ContactActionCallback(0, context, phoneNumber) }
            val onNumber = remember(onNumberClick, phoneNumber) {
                NumberClickCallback(0, phoneNumber, onNumberClick)
            }
            // Action 1 opens the SMS composer for the same number.
            val onSecondAction = remember(context, phoneNumber) { ContactActionCallback(1, context, phoneNumber) }
            // The chat action is only offered when enabled and a non-blank number is known.
            val onChat = if (showCallLog && callLogTitle != null && callLogTitle.isNotBlank()) {
                remember(context, callLogTitle) { ContactActionCallback(2, context, callLogTitle) }
            } else {
                null
            }
            // Both boolean flags get the same blank check, so a contact with a blank number has
            // both set to false.
            DialerUi.callActionRow(
                onCall,
                onNumber,
                onSecondAction,
                phoneNumber.isNotBlank(),
                phoneNumber.isNotBlank(),
                null,
                onChat,
                showCallLog,
            )
            // Contacts with no phone entries fall back to their plain numbers, each wrapped with a
            // null second field.
            val actions = contact.phoneEntries.ifEmpty {
                contact.phoneNumbers.map { ContactPhoneEntry(it, null) }
            }
            // Until a lookup result exists the set is empty, so no number is treated as
            // WhatsApp-enabled.
            val whatsAppNumbers = lookupState.value?.enabledNumbers ?: emptySet<Any?>()
            @Suppress("UNCHECKED_CAST")
            val onNumberSelected = remember(context) { ContactNumberCallback(context, 0) } as (String) -> Unit
            DialerUi.contactOptionsSheet(
                actions,
                contact.addresses,
                contact.emails,
                contact.note,
                null,
                whatsAppNumbers,
                showCallLog,
                onNumberSelected,
            )
            // The bound clearContactCallLog reference is remembered per view model, so it stays
            // the same object across recompositions.
            DialerUi.recentCallsSection(
                uiState.value.callLog,
                uiState.value.isClearingCallLog,
                remember(viewModel) { viewModel::clearContactCallLog },
                null,
            )

            // An error message, when present, is shown at the end of the detail column.
            val message = uiState.value.errorMessage
            if (message != null) {
                Text(
                    message,
                    Modifier.padding(horizontal = 20.dp),
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
