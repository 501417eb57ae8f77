package app.callbacks

import app.blocking.SmsMessage
import app.contacts.model.ContactEntry
import kotlinx.serialization.json.JsonBuilder

/**
 * The app's one-argument lambdas, merged into one class and picked by [kind].
 * Kind 0 configures the Json of the server API: fields the app does not know are skipped.
 * Kind 26 is the sort key of a contact row within its letter (its name, case ignored).
 * Kind 29 is the lazy list key of a message (its id).
 */
class MultiFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (arg as JsonBuilder).ignoreUnknownKeys = true
        }
        26 -> (arg as ContactEntry).name.lowercase()
        29 -> (arg as SmsMessage).id
        else -> throw IllegalStateException("MultiFunction kind $kind")
    }
}
