// Stands in for Compose foundation's Arrangement. An arrangement gives the main-axis placement
// (start, center, end, or the free space shared out: evenly, between, around) and the gap between
// children of the LinearLayout showing a Column or Row.
package androidx.compose.foundation.layout

import androidx.compose.ui.unit.Dp

object Arrangement {
    interface Horizontal {
        /** 0 start, 1 center, 2 end; the free space shared out 3 evenly, 4 between, 5 around the children. */
        val placement: Int
        val spacing: Dp
    }

    interface Vertical {
        val placement: Int
        val spacing: Dp
    }

    interface HorizontalOrVertical : Horizontal, Vertical

    private data class Arranged(override val placement: Int, override val spacing: Dp) : HorizontalOrVertical

    val Start: Horizontal = Arranged(0, Dp(0f))
    val End: Horizontal = Arranged(2, Dp(0f))
    val Top: Vertical = Arranged(0, Dp(0f))
    val Bottom: Vertical = Arranged(2, Dp(0f))
    val Center: HorizontalOrVertical = Arranged(1, Dp(0f))
    val SpaceEvenly: HorizontalOrVertical = Arranged(3, Dp(0f))
    val SpaceBetween: HorizontalOrVertical = Arranged(4, Dp(0f))
    val SpaceAround: HorizontalOrVertical = Arranged(5, Dp(0f))

    fun spacedBy(space: Dp): HorizontalOrVertical = Arranged(0, space)
}
