// Stands in for Compose foundation / UI helpers under an invented name: verticalScroll,
// rememberScrollState and IntSize packing (packSize: width high, height low 32 bits).
package foundation

import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object LayoutUtils {
    fun verticalScroll(modifier: Modifier, state: ScrollState): V.q_2 = b0.h_2.p(modifier, state)

    fun rememberScrollState(composer: Composer): ScrollState = b0.h_2.o(composer)

    fun packSize(width: Int, height: Int): Long = (width.toLong() shl 32) or (height.toLong() and 0xFFFFFFFFL)
}
