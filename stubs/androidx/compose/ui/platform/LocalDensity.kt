// Stands in for Compose UI's LocalDensity: the display's density.
package androidx.compose.ui.platform

import android.content.res.Resources
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.Density

/**
 * Unprovided, this stub gives the system density; Compose's LocalDensity throws.
 */
val LocalDensity = staticCompositionLocalOf { Density(Resources.getSystem().displayMetrics.density) }
