// Stands in for Compose UI's Alignment (with Alignment.Horizontal / Vertical and the companion's
// constants). Each alignment is an android.view.Gravity value for the view that shows the layout.
package androidx.compose.ui

import android.view.Gravity

/**
 * Compose's Alignment computes an offset through align(); this stub only holds a Gravity value.
 */
interface Alignment {
    val gravity: Int

    interface Horizontal {
        val gravity: Int
    }

    interface Vertical {
        val gravity: Int
    }

    companion object {
        val TopStart: Alignment = BothAlign(Gravity.TOP or Gravity.START)
        val TopCenter: Alignment = BothAlign(Gravity.TOP or Gravity.CENTER_HORIZONTAL)
        val TopEnd: Alignment = BothAlign(Gravity.TOP or Gravity.END)
        val CenterStart: Alignment = BothAlign(Gravity.CENTER_VERTICAL or Gravity.START)
        val Center: Alignment = BothAlign(Gravity.CENTER)
        val CenterEnd: Alignment = BothAlign(Gravity.CENTER_VERTICAL or Gravity.END)
        val BottomStart: Alignment = BothAlign(Gravity.BOTTOM or Gravity.START)
        val BottomCenter: Alignment = BothAlign(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL)
        val BottomEnd: Alignment = BothAlign(Gravity.BOTTOM or Gravity.END)
        val Top: Vertical = VAlign(Gravity.TOP)
        val CenterVertically: Vertical = VAlign(Gravity.CENTER_VERTICAL)
        val Bottom: Vertical = VAlign(Gravity.BOTTOM)
        val Start: Horizontal = HAlign(Gravity.START)
        val CenterHorizontally: Horizontal = HAlign(Gravity.CENTER_HORIZONTAL)
        val End: Horizontal = HAlign(Gravity.END)
    }
}

private data class BothAlign(override val gravity: Int) : Alignment
private data class HAlign(override val gravity: Int) : V.g_2
private data class VAlign(override val gravity: Int) : Alignment.Vertical
