// Stands in for R8's name of androidx.compose.foundation.lazy.LazyListState (its base here; also
// app.lazylist.LetterGridState): i(state, index) is scrollToItem$default, `state` the layout info.
package s

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

abstract class v_2 {
    abstract val layoutInfo: LazyListLayoutInfo

    /** LetterGridState's name of layoutInfo (`state.sections` = visibleItemsInfo). */
    val state: LazyListLayoutInfo get() = layoutInfo

    companion object {
        @JvmStatic
        suspend fun i(state: v_2, index: Int) = (state as LazyListState).scrollToItem(index, 0)
    }
}
