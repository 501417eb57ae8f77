package app.common

import app.settings.BlockedEntry
import app.settings.SettingsUiState

/**
 * A combine transform of two values, picked by [kind].
 * Kind 1: a SettingsUiState and the user's blocked numbers give the state with that block list.
 */
class CombineTransform(val kind: Int) : suspend (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        1 -> (p1 as SettingsUiState).copy(blockList = p2 as List<BlockedEntry>)
        else -> throw IllegalArgumentException("CombineTransform kind $kind")
    }
}
