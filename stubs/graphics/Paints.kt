// Stands in for Compose UI graphics' Color.toArgb, BlendMode equality and Shadow under invented
// names in package graphics; colours and offsets are packed Longs.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

object ColorUtils {
    fun toArgb(color: Long): Int = Color(color.toULong()).toArgb()
    fun blendModeEquals(a: Int, b: Int): Boolean = a == b
}

class Shadow(val color: Long, val offset: Long, val radius: Float) {
    override fun equals(other: Any?) =
        other is Shadow && other.color == color && other.offset == offset && other.radius == radius

    override fun hashCode() = (color.hashCode() * 31 + offset.hashCode()) * 31 + radius.hashCode()

    companion object {
        val None = Shadow(c0.u_2.b, 0L, 0f)
    }
}
