package app.action

import androidx.compose.runtime.DisposableEffectResult

/** What a DisposableEffect body returns when leaving the composition has nothing to undo. */
class EmptyDisposable : DisposableEffectResult {
    /**
     * Nothing was acquired, so there is nothing to release.
     */
    override fun dispose() = Unit
}
