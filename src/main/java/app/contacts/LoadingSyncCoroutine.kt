package app.contacts

import androidx.compose.runtime.MutableState
import p.S0_2

// Waits for the first press, then keeps updating the selection from the pointer's offset until it is released.
suspend fun LoadingSyncCoroutine(
    scope: o0.A_2,
    loading: MutableState<Boolean>,
    selectedKeys: Set<String>,
    onItemSelected: (String) -> Unit,
    expanded: MutableState<Int>,
    selection: MutableState<String?>,
    menuState: J.e0_2,
) {
    // The first press has to be awaited before anything else, because its offset seeds the initial
    // selection and its id is what later events are matched against.
    val selected = S0_2.c(scope, null, 3)
    loading.value = true
    selectLetter(
        selectedKeys,
        onItemSelected,
        expanded,
        selection,
        menuState,
        b0.c_2.e(selected.c),
        true
    )
    while (true) {
        // Only events from the same pointer as the first press count; any other pointer is
        // ignored.
        val pref = scope.a(o0.j_2.Main).a.firstOrNull { o0.r_2.a(it.a, selected.a) }
        // Once that pointer is lifted or gone, loading is cleared and the selection is reset to
        // null.
        if (pref?.d != true) {
            loading.value = false
            selection.value = null
            return
        }

        selectLetter(
            selectedKeys,
            onItemSelected,
            expanded,
            selection,
            menuState,
            b0.c_2.e(pref.c),
            true
        )
    }
}
