package callerinfo

import app.messages.NewMessageUiState

/** Recipient search (kind 2): picks the typed text, trimmed, as the number. */
@Suppress("UNCHECKED_CAST")
class StateCallbackAction(private val kind: Int, private val state: J.X0_2, private val onSelect: Function1<*, *>) : o3.a_2<Unit> {
    /**
     * state.value must be a NewMessageUiState. A blank query still passes on, as an empty string.
     */
    override fun invoke() {
        (onSelect as (String) -> Any?)((state.value as NewMessageUiState).query.trim())
    }
}
