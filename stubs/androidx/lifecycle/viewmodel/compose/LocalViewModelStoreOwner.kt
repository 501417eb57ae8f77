// Stands in for lifecycle-viewmodel-compose's LocalViewModelStoreOwner: the activity unless a
// NavHost provides a back-stack entry.
package androidx.lifecycle.viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

object LocalViewModelStoreOwner {
    private val local = staticCompositionLocalOf<ViewModelStoreOwner?> { null }

    /**
     * Null when nothing is provided here; lifecycle-viewmodel-compose then falls back to the view
     * tree's owner.
     */
    val current: ViewModelStoreOwner?
        @Composable get() = current(currentComposer)

    /** Compiled form of [current]. */
    fun current(composer: Composer): ViewModelStoreOwner? = composer.consume(local)

    infix fun provides(viewModelStoreOwner: ViewModelStoreOwner): ProvidedValue<ViewModelStoreOwner?> =
        local provides viewModelStoreOwner
}
