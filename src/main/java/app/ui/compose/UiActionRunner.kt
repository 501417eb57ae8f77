package app.ui.compose

import J.b0_2
import androidx.navigation.NavController
import app.callblock.CallerDetailViewModel
import app.callbacks.MultiFunction
import app.navigation.encodeMessageBody
import app.navigation.encodePhoneNumber
import kotlinx.coroutines.flow.update

/**
 * A one-argument UI action chosen by [kind]. 3: the new-message screen picked a number ([target]
 * the NavController, [extra] the body being forwarded, or null): it opens the compose screen of
 * that number, with the body when there is one that is not blank (the same options as
 * NavigationAction's plain compose route). 5: the caller screen's name menu picked a name
 * ([target] the CallerDetailViewModel, [extra] the menu's expanded state): it becomes the selected
 * name and the menu closes.
 */
class UiActionRunner(val target: Any?, val kind: Int, val extra: Any?) : Function1<Any?, Unit> {
    /**
     * value must be a String for both kinds. A null value throws NullPointerException, and any
     * other kind throws IllegalArgumentException.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            3 -> {
                // extra must be a String or null. A blank body such as "  " adds no forward
                // segment, so only message_compose/ plus the encoded number remains.
                val body = extra as String?
                val route = "message_compose/" + encodePhoneNumber(value as String) +
                    if (body.isNullOrBlank()) "" else "/forward/" + encodeMessageBody(body)
                (target as NavController).navigate(route, MultiFunction(12))
            }
            // The name is stored before the menu closes. extra must be the menu's b0_2 state.
            5 -> {
                (target as CallerDetailViewModel).mutableUiState.update { it.copy(selectedName = value as String) }
                (extra as b0_2).value = false
            }
            else -> throw IllegalArgumentException("UiActionRunner kind $kind")
        }
    }
}
