// Stands in for Compose foundation's ScrollState, rememberScrollState and verticalScroll: the
// scrolled node is shown inside a ScrollView (a WrapperModifier, see androidx.compose.ui.node),
// whose scroll position the state reads and sets.
package androidx.compose.foundation

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.WrapperModifier

class ScrollState(initial: Int) {
    internal var view: ScrollView? = null
    private var pending: Int? = initial

    /** Current scroll position in pixels. */
    val value: Int get() = view?.scrollY ?: (pending ?: 0)

    /** Largest scroll position: content height beyond the viewport. */
    val maxValue: Int
        get() {
            val v = view ?: return 0
            val content = v.getChildAt(0)?.height ?: 0
            return maxOf(0, content - (v.height - v.paddingTop - v.paddingBottom))
        }

    suspend fun scrollTo(value: Int): Float {
        val before = this.value
        pending = value
        view?.let { apply(it) }
        return (this.value - before).toFloat()
    }

    /**
     * Jumps at once; Compose's animateScrollTo animates and suspends until the scroll ends.
     */
    suspend fun animateScrollTo(value: Int) {
        scrollTo(value)
    }

    internal fun attach(scrollView: ScrollView) {
        if (view !== scrollView) scrollView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> apply(scrollView) }
        view = scrollView
        if (pending != null) scrollView.post { apply(scrollView) }
    }

    private fun apply(scrollView: ScrollView) {
        val target = pending ?: return
        if (target != 0 && !scrollView.isLaidOut) return
        scrollView.scrollTo(0, target)
        pending = null
    }
}

@Composable
fun rememberScrollState(initial: Int = 0): ScrollState = rememberScrollState(initial, currentComposer, 0, 0)

/** Compiled form (b0.h_2.o, foundation.LayoutUtils.rememberScrollState). */
@Suppress("UNUSED_PARAMETER")
fun rememberScrollState(initial: Int, composer: Composer, changed: Int, default: Int): ScrollState {
    // Kept with remember only; Compose keeps the position in rememberSaveable, so it outlives
    // recreation there.
    composer.startReplaceGroup(ScrollStateKey)
    var state = composer.rememberedValue()
    if (state !is ScrollState) {
        state = ScrollState(if (default and 1 != 0) 0 else initial)
        composer.updateRememberedValue(state)
    }
    composer.endReplaceGroup()
    return state
}

/** Shows the node in a vertical ScrollView bound to [state] (or [bind], for a lazy list). */
internal class VerticalScrollElement(val state: ScrollState?, val enabled: Boolean, val bind: ((ScrollView) -> Unit)? = null) :
    WrapperModifier {
    override fun createWrapper(context: Context): ViewGroup = ScrollView(context).also { it.isFillViewport = false }

    override fun accepts(wrapper: ViewGroup) = wrapper is ScrollView

    override fun attach(wrapper: ViewGroup, view: View) {
        val scrollView = wrapper as ScrollView
        scrollView.isVerticalScrollBarEnabled = enabled
        state?.attach(scrollView)
        bind?.invoke(scrollView)
    }

    override fun equals(other: Any?) =
        other is VerticalScrollElement && other.state === state && other.enabled == enabled && other.bind === bind

    override fun hashCode() = System.identityHashCode(state) * 31 + enabled.hashCode()
}

@Suppress("UNUSED_PARAMETER")
fun Modifier.verticalScroll(
    state: ScrollState,
    enabled: Boolean = true,
    flingBehavior: Any? = null,
    reverseScrolling: Boolean = false,
): Modifier = this then VerticalScrollElement(state, enabled)

private const val ScrollStateKey = -1464256199
