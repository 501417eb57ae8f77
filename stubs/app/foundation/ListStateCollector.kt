// Stands in for Compose foundation's interaction collectors (collectIs…AsState, merged by kind)
// under an invented name: each event joins [list], and [state] tells whether any is held. The
// stand-in's interaction sources report none.
package app.foundation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class ListStateCollector(private val list: MutableList<Any?>, val kind: Int, private val state: MutableState<Boolean>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        list.add(value)
        state.value = list.isNotEmpty()
    }
}
