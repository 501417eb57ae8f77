package app.settings

import app.common.ToggleHandler

/**
 * Two-argument merge step: variant 0 writes p2 into a SettingsUiState as the spam count, and any
 * other variant calls handle on p1.
 */
class SettingsUpdateJob(val variant: Int) : suspend (Any?, Any?) -> Any? {
    override suspend fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            0 -> (p1 as SettingsUiState).copy(communitySpamCount = p2 as Int)
            else -> (p1 as ToggleHandler).handle()
        }
    }
}
