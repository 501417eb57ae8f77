package app.callbacks

import app.blocking.SmsMessage
import app.contacts.model.ContactEntry
import app.navigation.Routes
import androidx.navigation.NavOptionsBuilder
import kotlinx.serialization.json.JsonBuilder

/**
 * The app's one-argument lambdas, merged into one class and picked by [kind].
 * Kind 0 configures the Json of the server API: fields the app does not know are skipped.
 * Kind 26 is the sort key of a contact row within its letter (its name, case ignored).
 * Kind 29 is the lazy list key of a message (its id).
 * Kinds 11 to 13 are the options of leaving a new-message screen for a thread or the compose
 * screen: the new-message screen is popped, so back returns to the Messages tab.
 */
class MultiFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (arg as JsonBuilder).ignoreUnknownKeys = true
        }
        11, 12, 13 -> (arg as NavOptionsBuilder).popUpTo(Routes.messagesScreen.route)
        26 -> (arg as ContactEntry).name.lowercase()
        29 -> (arg as SmsMessage).id
        else -> throw IllegalStateException("MultiFunction kind $kind")
    }
}
