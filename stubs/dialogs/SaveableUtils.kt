// Stands in for Compose runtime-saveable's SaveableStateHolder and rememberSaveableStateHolder
// (dialogs.SaveableUtils.rememberStateHolder is the invented name). There is no saved instance state
// here: the holder groups each content under its key, so the content's remembered state follows the
// key, not its position, while it stays composed.
package dialogs

import androidx.compose.runtime.Composer
import androidx.compose.runtime.invokeComposable

class SaveableStateHolder internal constructor() {
    /** Composes [content] in a group keyed by [key]. */
    @Suppress("UNUSED_PARAMETER")
    fun SaveableStateProvider(key: Any, content: Any, composer: Composer, changed: Int) {
        composer.startMovableGroup(ProviderKey, key)
        invokeComposable(content, composer)
        composer.endMovableGroup()
    }

    private companion object {
        const val ProviderKey = 1863926504
    }
}

object SaveableUtils {
    /** One holder per call site, remembered for as long as the site stays composed. */
    fun rememberStateHolder(composer: Composer): SaveableStateHolder {
        composer.startReplaceGroup(HolderKey)
        var holder = composer.rememberedValue()
        if (holder !is SaveableStateHolder) {
            holder = SaveableStateHolder()
            composer.updateRememberedValue(holder)
        }
        composer.endReplaceGroup()
        return holder
    }

    private const val HolderKey = 15454635
}
