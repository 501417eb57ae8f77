// Stands in for Compose UI graphics classes and helpers under invented names in package graphics:
// the solid brush (c0.S_2), colour helpers on packed colours, the rectangle shape.
package graphics

import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape

typealias SolidColor = c0.S_2
typealias SolidBrush = c0.S_2
typealias SolidFill = c0.S_2
typealias ClipShape = Shape

object Colors {
    @JvmField val BLACK: Long = c0.u_2.b
    @JvmField val TRANSPARENT: Long = c0.K_2.d(0x00000000L)

    fun withAlpha(alpha: Float, color: Long): Long = c0.u_2.b(alpha, color)
}

object ColorValues {
    @JvmField val unspecified: Long = c0.ContactUiState.Unspecified

    fun fromArgb(argb: Long): Long = c0.K_2.d(argb)

    fun withAlpha(alpha: Float, color: Long): Long = c0.u_2.b(alpha, color)
}

object Graphics {
    @JvmField val rectangleShape: Shape = RectangleShape

    fun color(argb: Long): Long = c0.K_2.d(argb)
}
