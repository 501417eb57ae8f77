// Stands in for Compose foundation's FlingCalculator under invented names in package app.layout:
// DensityLayout holds a fling's friction and the screen density; LayoutDefaults.DEFAULT is the
// platform's scroll friction.
package app.layout

import androidx.compose.ui.unit.Density

class DensityLayout(val friction: Float, val density: Density?)

object LayoutDefaults {
    @JvmField val DEFAULT: Float = android.view.ViewConfiguration.getScrollFriction()
}
