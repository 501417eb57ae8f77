/*
 * Builds one stream of settings state from the owner's preference flows, the blocked entries and
 * the community spam count, then collects it in the calling coroutine. The five profile and
 * display preferences are folded by ProfileStateTransform, then joined with contact sync, the
 * blocked entries and the spam count in turn. Because SettingsUpdateJob(0) casts its first
 * argument, accountFlow must emit SettingsUiState values.
 */
package app.settings

import app.common.CombineTransform
import app.common.MappedFlow
import app.common.StateCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class AccountLoadJob(
    val owner: SettingsViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val prefs = owner.prefs
        // combine waits until each source has emitted once, then reruns the transform on the
        // latest values whenever any source changes.
        val combined = combine(
            prefs.displayName,
            prefs.profileEmail,
            prefs.profilePhotoUri,
            prefs.darkTheme,
            prefs.fontSizeOption,
            ProfileStateTransform()
        )
        val blockRepository = owner.blockRepository
        val accountFlow = combine(
            combine(
                combined,
                prefs.contactSyncEnabled,
                ContactSyncTransform()
            ),
            MappedFlow(blockRepository.observeBlockedEntries(), blockRepository, 5),
            CombineTransform(1)
        )
        // The spam count is merged last, then every combined state is handed to the collector.
        val uiFlow = combine(
            accountFlow,
            blockRepository.appPreferences.communitySpamCount,
            SettingsUpdateJob(0)
        )
        // collect suspends invoke for as long as the combined flow keeps running.
        uiFlow.collect(StateCollector(owner, 6))
    }
}
