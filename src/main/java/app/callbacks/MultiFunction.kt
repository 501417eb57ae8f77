package app.callbacks

import kotlinx.serialization.json.JsonBuilder

/**
 * The app's one-argument lambdas, merged into one class and picked by [kind].
 * Kind 0 configures the Json of the server API: fields the app does not know are skipped.
 */
class MultiFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? = when (kind) {
        0 -> {
            (arg as JsonBuilder).ignoreUnknownKeys = true
        }
        else -> throw IllegalStateException("MultiFunction kind $kind")
    }
}
