// Stands in for Compose UI's LocalInspectionMode under the invented name platform.InspectionMode.LOCAL:
// true only where a tool previews the UI, so false everywhere the app runs.
package platform

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

object InspectionMode {
    @JvmField
    val LOCAL: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
}
