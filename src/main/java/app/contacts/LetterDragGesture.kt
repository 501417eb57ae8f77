package app.contacts

import androidx.compose.runtime.MutableState

/**
 * Passes every argument straight through, with the block's own scope in place of the one given
 * here.
 */
suspend fun LetterDragGesture(
    isDragging: MutableState<Boolean>,
    availableSections: Set<String>,
    onLetterSelected: (String) -> Unit,
    heightPx: MutableState<Int>,
    activeLetter: MutableState<String?>,
    dragY: J.e0_2,
    scope: o0.C,
) {
    // The drag loop runs inside this block, which hands it a scope of its own as this.
    c1.b_2.d(scope) {
        LetterDragLoop(
            this,
            isDragging,
            availableSections,
            onLetterSelected,
            heightPx,
            activeLetter,
            dragY,
        )
    }
}
