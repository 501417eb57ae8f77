// Stands in for R8's name of Compose foundation's Arrangement.SpacedAligned(space, rtlMirror,
// alignment): children [space] dp apart, placed by the alignment (centred when one is given).
package r

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Dp

class h_2(space: Float, val rtlMirror: Boolean, alignment: j_2?) : Arrangement.HorizontalOrVertical {
    override val placement: Int = if (alignment == null) 0 else 1
    override val spacing: Dp = Dp(space)
}
