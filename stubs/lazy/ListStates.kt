// Stands in for Compose foundation's rememberLazyListState under an invented name.
package lazy

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer

object ListStates {
    fun rememberListState(composer: Composer): LazyListState = rememberLazyListState(0, 0, composer, 0, 3)
}
