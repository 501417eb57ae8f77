// Stands in for R8's holder of Compose foundation's awaitFirstDown: c(scope, pass, mask) is its
// compiled `$default` form (mask bit 1: the pass takes its default, Main).
package p

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

object S0_2 {
    /**
     * Always passes requireUnconsumed false; Compose defaults it to true.
     */
    @JvmStatic
    suspend fun c(scope: AwaitPointerEventScope, pass: PointerEventPass?, mask: Int) =
        scope.awaitFirstDown(false, if (mask and 2 != 0 || pass == null) PointerEventPass.Main else pass)
}
