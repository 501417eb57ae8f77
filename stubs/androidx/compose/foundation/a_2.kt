// Stands in for R8's holder of Compose foundation's background and clickable: b(modifier, color,
// shape) is background, e(modifier, enabled, onClickLabel, onClick, mask) clickable$default
// (mask bit 0: enabled takes its default, true).
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    @JvmStatic
    fun b(modifier: Modifier, color: Long, shape: Shape): V.q_2 = modifier.background(Color(color.toULong()), shape) as V.q_2

    @JvmStatic
    fun e(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): V.q_2 =
        modifier.clickable(enabled || mask and 1 != 0, if (mask and 2 != 0) null else onClickLabel, null) { onClick() } as V.q_2
}
