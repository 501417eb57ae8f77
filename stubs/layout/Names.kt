// Stands in for Compose foundation's layout helpers under invented names in package layout:
// Arrangement, the column / row / box measure policies, RowScope's weight, PaddingValues and the
// windowInsetsPadding factory.
package layout

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.Dp

typealias Padding = r.K_2

fun PaddingImpl(start: Float, top: Float, end: Float, bottom: Float): Padding =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom)) as Padding

object Arrangements {
    @JvmField val TOP: Arrangement.Vertical = Arrangement.Top
    @JvmField val START: Arrangement.Horizontal = Arrangement.Start
    @JvmField val CENTER: Arrangement.HorizontalOrVertical = Arrangement.Center
    @JvmField val SPACE_BETWEEN: Arrangement.HorizontalOrVertical = Arrangement.SpaceBetween
    @JvmField val top: Arrangement.Vertical = TOP
    @JvmField val spaceBetween: Arrangement.HorizontalOrVertical = SPACE_BETWEEN

    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = r.k_2.g(space)
}

object ColumnPolicies {
    fun columnMeasurePolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): r.t_2 =
        r.s_2.a(arrangement, alignment, composer, changed)

    fun columnPolicy(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): r.t_2 =
        r.s_2.a(arrangement, alignment, composer, changed)
}

object RowPolicies {
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): s0.F_2 =
        r.P_2.a(arrangement, alignment, composer, changed)

    fun rowPolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): s0.F_2 =
        r.P_2.a(arrangement, alignment, composer, changed)
}

object BoxPolicies {
    fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): s0.F_2 = r.o_2.e(alignment, propagateMinConstraints)
}

/** RowScope's weight(1f, fill) as `RowScope.instance.weighted(modifier, fill)`. */
class RowScope private constructor() {
    fun weighted(modifier: Modifier, fill: Boolean): Modifier = r.S_2.a.a(modifier, fill)

    companion object {
        @JvmField val instance = RowScope()
    }
}

/** RowScope's weight(1f, fill) as `RowScopeImpl.INSTANCE.weightOne(modifier, fill)`. */
class RowScopeImpl private constructor() {
    fun weightOne(modifier: Modifier, fill: Boolean): Modifier = r.S_2.a.a(modifier, fill)

    companion object {
        @JvmField val INSTANCE = RowScopeImpl()
    }
}

/**
 * windowInsetsPadding's composed factory: padding by the window's insets of [kind] (3: the system
 * bars), read from the hosting view.
 */
class InsetsLambda(val kind: Int) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier {
        val view = composer.consume(LocalView)
        // Before the view has window insets, the modifier comes back unpadded.
        val insets = view.rootWindowInsets ?: return modifier
        // The stub ignores kind and always pads by the system bars, whatever insets
        // windowInsetsPadding was given.
        val bars = androidx.core.view.WindowInsetsCompat.toWindowInsetsCompat(insets, view)
            .getInsets(androidx.core.view.WindowInsetsCompat.Type.systemBars())
        val density = view.resources.displayMetrics.density
        return modifier.padding(Dp(bars.left / density), Dp(bars.top / density), Dp(bars.right / density), Dp(bars.bottom / density))
    }
}
