package app.common

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/**
 * What a DisposableEffect leaves to undo, chosen by [kind]. 4 and 6: the screen's lifecycle
 * observer, removed from [owner]'s lifecycle when the effect ends.
 */
class DisposableHandle(val owner: LifecycleOwner, val kind: Int, val observer: LifecycleObserver) : DisposableEffectResult {
    override fun dispose() {
        when (kind) {
            4, 6 -> owner.lifecycle.removeObserver(observer)
            else -> throw IllegalArgumentException("DisposableHandle kind $kind")
        }
    }
}
