// Stands in for Compose UI's Modifier, materialize / composed and Alignment constants under
// invented names in package ui.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

typealias UiModifier = V.q_2

object ModifierUtils {
    fun materialize(composer: Composer, modifier: Modifier): V.q_2 = V.a_2.d(composer, modifier)

    /** composed(modifier, factory): [factory] is a compiled (Modifier, Composer, Int) -> Modifier. */
    fun composed(modifier: Modifier, factory: Function3<*, *, *, *>): V.q_2 = modifier.composed(null, factory) as V.q_2
}

object ComposedModifiers {
    fun materialize(composer: Composer, modifier: Modifier): V.q_2 = V.a_2.d(composer, modifier)
}

object Alignments {
    @JvmField val TOP: Alignment.Vertical = Alignment.Top
    @JvmField val BOTTOM: Alignment.Vertical = Alignment.Bottom
    @JvmField val CENTER_VERTICALLY: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val START: V.g_2 = V.b_2.q
    @JvmField val END: V.g_2 = Alignment.End as V.g_2
    @JvmField val CENTER: Alignment = Alignment.Center
    @JvmField val TOP_CENTER: Alignment = Alignment.TopCenter
    @JvmField val BOTTOM_CENTER: Alignment = Alignment.BottomCenter
    @JvmField val start: V.g_2 = START
    @JvmField val centerHorizontally: V.g_2 = V.b_2.r
    @JvmField val centerVertically: Alignment.Vertical = CENTER_VERTICALLY
    @JvmField val bottom: Alignment.Vertical = BOTTOM
    @JvmField val center: Alignment = CENTER
}
