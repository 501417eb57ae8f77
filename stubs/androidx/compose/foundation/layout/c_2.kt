// Stands in for R8's holder of Compose foundation's size modifiers (SizeKt), dp as floats:
// a fillMaxWidth(), c fillMaxSize() (the shared FillElements), d height, i size.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

object c_2 {
    @JvmField
    val a: FillElement = FillElement.width(1f)

    @JvmField
    val c: FillElement = FillElement.size(1f)

    @JvmStatic
    fun d(modifier: Modifier, height: Float): V.q_2 = modifier.height(Dp(height)) as V.q_2

    @JvmStatic
    fun i(modifier: Modifier, size: Float): V.q_2 = modifier.size(Dp(size)) as V.q_2
}
