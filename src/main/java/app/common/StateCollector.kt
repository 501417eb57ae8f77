package app.common

import app.settings.SettingsUiState
import app.settings.SettingsViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Puts each state a view model's flow builds into the view model; [kind] picks the view model.
 * Kind 6: a SettingsUiState from the stored settings, keeping the fields the settings jobs own
 * (contact count, deletion in progress, action message).
 */
class StateCollector(val owner: Any, val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            6 -> (owner as SettingsViewModel).uiState.update {
                (value as SettingsUiState).copy(
                    contactCount = it.contactCount,
                    isDeletingAccount = it.isDeletingAccount,
                    actionMessage = it.actionMessage,
                )
            }
            else -> throw IllegalArgumentException("StateCollector kind $kind")
        }
    }
}
