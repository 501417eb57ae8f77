package app.callblock

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import app.messages.MessageThreadUiState

/**
 * Click action of a conversation's header ([state] holds its MessageThreadUiState): opens the
 * device's contact picker to add the thread's number to a new or an existing contact. The one
 * caller passes kind 2; the kind does not change the action.
 */
class ContactPickerLambda(
    private val context: Context,
    private val state: androidx.compose.runtime.MutableState<*>,
    @JvmField val kind: Int,
) : o3.a_2<Unit> {
    override fun invoke() {
        val thread = state.value as MessageThreadUiState
        val intent = Intent(Intent.ACTION_INSERT_OR_EDIT)
            .setType(ContactsContract.Contacts.CONTENT_ITEM_TYPE)
            .putExtra(ContactsContract.Intents.Insert.PHONE, thread.address)
        if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
