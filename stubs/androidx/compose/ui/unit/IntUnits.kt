// Stands in for Compose UI's IntOffset, IntSize and Density (pixels per dp of the display).
package androidx.compose.ui.unit


data class IntOffset(val x: Int, val y: Int)

data class IntSize(val width: Int, val height: Int)

open class Density(val density: Float) {
    fun Dp.toPx(): Float = value * density
}
