// Stands in for library helpers R8 merged into one holder under the invented name util.CoreUtils:
// okio's checkOffsetAndCount and lifecycle-runtime-compose's collectAsStateWithLifecycle.
package util

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.launchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

object CoreUtils {
    /** Throws unless offset..offset+byteCount lies inside 0..size. */
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Int, byteCount: Int) {
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * The flow's value as a remembered state, kept current while the composition's lifecycle owner is
     * at least STARTED.
     */
    @JvmStatic
    fun <T> collectWithLifecycle(flow: StateFlow<T>, composer: Composer): State<T> {
        val lifecycle = composer.consume(LocalLifecycleOwner).lifecycle
        composer.startReplaceGroup(CollectWithLifecycleKey)
        var state = composer.rememberedValue()
        if (state !is MutableState<*>) {
            state = mutableStateOf(flow.value)
            composer.updateRememberedValue(state)
        }
        @Suppress("UNCHECKED_CAST")
        val target = state as MutableState<T>
        val collect: suspend CoroutineScope.() -> Unit = {
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) { flow.collect { target.value = it } }
        }
        launchedEffect(arrayOf(flow, lifecycle), composer, collect)
        composer.endReplaceGroup()
        return target
    }

    private const val CollectWithLifecycleKey = -1485997211
}
