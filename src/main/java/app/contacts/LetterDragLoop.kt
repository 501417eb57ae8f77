package app.contacts

import androidx.compose.runtime.MutableState
import p.S0_2

// Waits for the first press, then keeps updating the active letter from the pointer's offset until it is released.
suspend fun LetterDragLoop(
    scope: o0.A_2,
    isDragging: MutableState<Boolean>,
    availableSections: Set<String>,
    onLetterSelected: (String) -> Unit,
    heightPx: MutableState<Int>,
    activeLetter: MutableState<String?>,
    dragY: J.e0_2,
) {
    // The first press has to be awaited before anything else, because its offset seeds the initial
    // letter and its id is what later events are matched against.
    val selected = S0_2.c(scope, null, 3)
    isDragging.value = true
    selectLetter(
        availableSections,
        onLetterSelected,
        heightPx,
        activeLetter,
        dragY,
        b0.c_2.e(selected.c),
        true
    )
    while (true) {
        // Only events from the same pointer as the first press count; any other pointer is
        // ignored.
        val pref = scope.a(o0.j_2.Main).a.firstOrNull { o0.r_2.a(it.a, selected.a) }
        // Once that pointer is lifted or gone, the drag ends and the active letter is reset to
        // null.
        if (pref?.d != true) {
            isDragging.value = false
            activeLetter.value = null
            return
        }

        selectLetter(
            availableSections,
            onLetterSelected,
            heightPx,
            activeLetter,
            dragY,
            b0.c_2.e(pref.c),
            true
        )
    }
}
