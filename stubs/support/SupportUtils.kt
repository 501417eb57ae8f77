// Stands in for an R8-merged static holder; entryPoint is Hilt's EntryPoints.get (the real one),
// screenModifier a whole-screen modifier: fillMaxSize().background(the theme's background).
package support

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalColorScheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import dagger.hilt.EntryPoints

object SupportUtils {
    @JvmStatic
    fun <T> entryPoint(entryPoint: Class<T>, component: Any): T = EntryPoints.get(component, entryPoint)

    @JvmStatic
    fun screenModifier(composer: Composer): Modifier = Modifier.fillMaxSize().background(composer.consume(LocalColorScheme).background)
}
