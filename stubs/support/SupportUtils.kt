// Stands in for an R8-merged static holder; entryPoint is Hilt's EntryPoints.get (the real one),
// screenModifier the root modifier of a full-screen step (Modifier.fillMaxSize()).
package support

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dagger.hilt.EntryPoints

object SupportUtils {
    @JvmStatic
    fun <T> entryPoint(entryPoint: Class<T>, component: Any): T = EntryPoints.get(component, entryPoint)

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun screenModifier(composer: Composer): Modifier = Modifier.fillMaxSize()
}
