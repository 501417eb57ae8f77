package app.ui.compose

import J.b0_2
import app.callblock.CallerDetailViewModel
import kotlinx.coroutines.flow.update

/**
 * A one-argument UI action chosen by [kind]. 5: the caller screen's name menu picked a name
 * ([target] the CallerDetailViewModel, [extra] the menu's expanded state): it becomes the selected
 * name and the menu closes.
 */
class UiActionRunner(val target: Any?, val kind: Int, val extra: Any?) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            5 -> {
                (target as CallerDetailViewModel).mutableUiState.update { it.copy(selectedName = value as String) }
                (extra as b0_2).value = false
            }
            else -> throw IllegalArgumentException("UiActionRunner kind $kind")
        }
    }
}
