package app.contacts

import androidx.compose.runtime.MutableState

/**
 * Passes every argument straight through, with the block's own scope in place of the one given
 * here.
 */
suspend fun LoadingLaunchCoroutine(
    loading: MutableState<Boolean>,
    selectedKeys: Set<String>,
    onItemSelected: (String) -> Unit,
    expanded: MutableState<Int>,
    selection: MutableState<String?>,
    menuState: J.e0_2,
    scope: o0.C,
) {
    // The sync loop runs inside this block, which hands it a scope of its own as this.
    c1.b_2.d(scope) {
        LoadingSyncCoroutine(
            this,
            loading,
            selectedKeys,
            onItemSelected,
            expanded,
            selection,
            menuState,
        )
    }
}
