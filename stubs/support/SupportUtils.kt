// Stands in for an R8-merged static holder; entryPoint is Hilt's EntryPoints.get (the real one).
package support

import dagger.hilt.EntryPoints

object SupportUtils {
    @JvmStatic
    fun <T> entryPoint(entryPoint: Class<T>, component: Any): T = EntryPoints.get(component, entryPoint)
}
