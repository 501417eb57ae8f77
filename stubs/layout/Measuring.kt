// Stands in for Compose UI's layout measuring API under invented names in package layout: a
// measurable child measured with packed constraints (see helpers.ProviderSetBuilder.offsetConstraints)
// into a placeable of some size, and the measure scope that turns dp into pixels and makes the
// layout's result (size, alignment lines, placement).
package layout

import placement.PlacementAction
import kotlin.math.roundToInt

fun interface Measurable {
    fun measure(constraints: Long): Placeable
}

open class Placeable(@JvmField val width: Int, @JvmField val height: Int)

class MeasureResult(val width: Int, val height: Int, val alignmentLines: Map<*, *>, val placement: PlacementAction)

open class MeasureScope(val density: Float) {
    fun roundToPx(dp: Float): Int = (dp * density).roundToInt()

    /**
     * Takes any size here; Compose throws outside 0 to 16777215.
     */
    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placement: PlacementAction) =
        MeasureResult(width, height, alignmentLines, placement)
}
