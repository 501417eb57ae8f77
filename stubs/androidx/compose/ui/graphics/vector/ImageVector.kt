// Stands in for Compose UI's ImageVector and ImageVector.Builder. A vector keeps its name, sizes,
// tint and paths (each path's nodes and fill); it is not drawn here: Icon / Image show a solid
// placeholder (see androidx.compose.material3.Icon). i0.g_2 is R8's name of the class (its base
// here), i0.e_2 of the builder; vector.VectorImage / VectorIcon / VectorBuilder invented ones.
package androidx.compose.ui.graphics.vector

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

/** One path of a vector: its nodes, fill type and fill brush. */
class VectorPath(val nodes: List<PathNode>, val fillType: Int, val name: String, val fill: Brush?, val fillAlpha: Float)

class ImageVector(
    val name: String,
    private val defaultWidthValue: Float,
    private val defaultHeightValue: Float,
    val viewportWidth: Float,
    val viewportHeight: Float,
    val paths: List<VectorPath>,
    private val tintColorValue: Long,
    val tintBlendMode: Int,
    val autoMirror: Boolean,
) : i0.g_2() {
    val defaultWidth: Dp get() = Dp(defaultWidthValue)
    val defaultHeight: Dp get() = Dp(defaultHeightValue)
    val tintColor: Color get() = Color(tintColorValue.toULong())

    override fun toString() = "ImageVector($name)"

    open class Builder(
        private val name: String,
        private val defaultWidth: Float,
        private val defaultHeight: Float,
        private val viewportWidth: Float,
        private val viewportHeight: Float,
        private val tintColor: Long,
        private val tintBlendMode: Int,
        private val autoMirror: Boolean,
        @Suppress("UNUSED_PARAMETER") mask: Int,
    ) {
        private val paths = ArrayList<VectorPath>()
        private var built = false

        constructor(
            name: String = "",
            defaultWidth: Dp,
            defaultHeight: Dp,
            viewportWidth: Float,
            viewportHeight: Float,
            tintColor: Color = Color.Unspecified,
            tintBlendMode: Int = 5,
            autoMirror: Boolean = false,
        ) : this(name, defaultWidth.value, defaultHeight.value, viewportWidth, viewportHeight, tintColor.value.toLong(), tintBlendMode, autoMirror, 0)

        @Suppress("UNUSED_PARAMETER")
        fun addPath(
            pathData: List<PathNode>,
            pathFillType: Int = DefaultFillType,
            name: String = "",
            fill: Brush? = null,
            fillAlpha: Float = 1f,
            stroke: Brush? = null,
            strokeAlpha: Float = 1f,
            strokeLineWidth: Float = 0f,
            strokeLineCap: Int = 0,
            strokeLineJoin: Int = 0,
            strokeLineMiter: Float = 4f,
        ): Builder {
            check(!built) { "ImageVector.Builder is single use, create a new instance to create a new ImageVector" }
            // Stroke arguments are dropped here; Compose's builder keeps stroke, its alpha, width,
            // cap, join and miter on the path.
            paths.add(VectorPath(ArrayList(pathData), pathFillType, name, fill, fillAlpha))
            return this
        }

        fun build(): ImageVector {
            check(!built) { "ImageVector.Builder is single use, create a new instance to create a new ImageVector" }
            built = true
            return ImageVector(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, paths, tintColor, tintBlendMode, autoMirror)
        }
    }

    companion object {
        /** PathFillType.NonZero (i0.H_2.a). */
        const val DefaultFillType = 0
    }
}
