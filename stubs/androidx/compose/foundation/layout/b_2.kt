// Stands in for R8's holder of Compose foundation's padding modifiers (PaddingKt), dp as floats:
// f padding(PaddingValues), g padding(all), h padding(horizontal, vertical), i its $default
// (mask bit 0 horizontal, bit 1 vertical), j padding(start, top, end, bottom)$default (bits 0-3).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object b_2 {
    @JvmStatic
    fun f(modifier: Modifier, paddingValues: PaddingValues): V.q_2 = modifier.padding(paddingValues) as V.q_2

    @JvmStatic
    fun g(modifier: Modifier, all: Float): V.q_2 = modifier.padding(Dp(all)) as V.q_2

    @JvmStatic
    fun h(modifier: Modifier, horizontal: Float, vertical: Float): V.q_2 =
        modifier.padding(horizontal = Dp(horizontal), vertical = Dp(vertical)) as V.q_2

    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): V.q_2 =
        h(modifier, if (mask and 1 != 0) 0f else horizontal, if (mask and 2 != 0) 0f else vertical)

    @JvmStatic
    fun j(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): V.q_2 = modifier.padding(
        start = Dp(if (mask and 1 != 0) 0f else start), top = Dp(if (mask and 2 != 0) 0f else top),
        end = Dp(if (mask and 4 != 0) 0f else end), bottom = Dp(if (mask and 8 != 0) 0f else bottom),
    ) as V.q_2
}
