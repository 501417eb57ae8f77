package app.conversation

import androidx.compose.runtime.MutableState

/** Sets a remembered flag (the setter of a `var flag by remember { mutableStateOf(false) }`). */
fun setFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
