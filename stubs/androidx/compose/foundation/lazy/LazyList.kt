// Stands in for Compose foundation's lazy list: LazyColumn, LazyListScope, LazyItemScope,
// LazyListState (rememberLazyListState, scrollToItem, layoutInfo). Here every item is composed at
// once (nothing is lazy): the column is a vertical LinearLayout inside a ScrollView, each item a
// FrameLayout of its own in it, so that child i of the LinearLayout is item i. R8's names: s.f_2
// (scope), s.c_2 (item scope), s.v_2 (state), b0.f_2.b (LazyColumn).
package androidx.compose.foundation.lazy

import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.foundation.VerticalScrollElement
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.invokeComposable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.emitLayout

interface LazyItemScope

/** Also s.c_2 (R8's name). */
object LazyItemScopeInstance : s.c_2

/** Also s.f_2 (R8's name). */
interface LazyListScope {
    /** [content] is a ComposableLambda or a compiled / source lambda taking the item scope. */
    fun item(key: Any? = null, contentType: Any? = null, content: Any)

    /** [itemContent] is a ComposableLambda or a compiled / source lambda taking the item scope and the index. */
    fun items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: Any)

    fun items(count: Int, key: ((Int) -> Any)? = null, itemContent: @Composable LazyItemScope.(index: Int) -> Unit) =
        items(count, key, { null }, itemContent as Any)
}

internal class LazyItem(val key: Any, val content: Any, val index: Int?)

internal class LazyListScopeImpl : s.f_2 {
    val items = ArrayList<LazyItem>()

    override fun item(key: Any?, contentType: Any?, content: Any) {
        items.add(LazyItem(key ?: DefaultKey(items.size), content, null))
    }

    override fun items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Any) {
        for (i in 0 until count) items.add(LazyItem(key?.invoke(i) ?: DefaultKey(items.size), itemContent, i))
    }

    private data class DefaultKey(val index: Int)
}

/** What a visible item looks like: its index, key, top offset in the viewport and height, in pixels. */
class LazyListItemInfo(val index: Int, val key: Any, val offset: Int, val size: Int)

interface LazyListLayoutInfo {
    val visibleItemsInfo: List<LazyListItemInfo>
    val totalItemsCount: Int

    /** app.lazylist.LetterGridState's name of visibleItemsInfo (`state.sections`). */
    val sections: List<LazyListItemInfo> get() = visibleItemsInfo
}

/** Also s.v_2, app.lazylist.LetterGridState, app.list.LetterGridState. */
class LazyListState(firstVisibleItemIndex: Int = 0, firstVisibleItemScrollOffset: Int = 0) : s.v_2() {
    private var scrollView: ScrollView? = null
    private var pending: Pair<Int, Int>? =
        if (firstVisibleItemIndex != 0 || firstVisibleItemScrollOffset != 0) firstVisibleItemIndex to firstVisibleItemScrollOffset else null
    internal var keys: List<Any> = emptyList()
    internal val binder: (ScrollView) -> Unit = { attach(it) }

    private val list: LinearLayout? get() = scrollView?.getChildAt(0) as? LinearLayout

    /** The scroll position as state, so that what reads the layout info follows the scrolling. */
    private val scrollPosition = mutableIntStateOf(0)

    override val layoutInfo: LazyListLayoutInfo
        get() {
            scrollPosition.intValue
            val view = scrollView
            val list = list
            val visible = ArrayList<LazyListItemInfo>()
            if (view != null && list != null && view.height > 0) {
                for (i in 0 until minOf(list.childCount, keys.size)) {
                    val child = list.getChildAt(i)
                    val top = list.top + child.top - view.scrollY
                    if (top + child.height > 0 && top < view.height) visible.add(LazyListItemInfo(i, keys[i], top, child.height))
                }
            }
            val total = keys.size
            return object : LazyListLayoutInfo {
                override val visibleItemsInfo = visible
                override val totalItemsCount = total
            }
        }

    val firstVisibleItemIndex: Int get() = layoutInfo.visibleItemsInfo.firstOrNull()?.index ?: (pending?.first ?: 0)

    suspend fun scrollToItem(index: Int, scrollOffset: Int = 0) {
        pending = index to scrollOffset
        scrollView?.let { apply(it) }
    }

    /**
     * Jumps straight to the item here, whereas Compose animates the scroll.
     */
    suspend fun animateScrollToItem(index: Int, scrollOffset: Int = 0) = scrollToItem(index, scrollOffset)

    internal fun attach(view: ScrollView) {
        if (scrollView !== view) view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> apply(view) }
        view.setOnScrollChangeListener { _, _, y, _, _ -> scrollPosition.intValue = y }
        scrollView = view
        if (pending != null) view.post { apply(view) }
    }

    private fun apply(view: ScrollView) {
        val (index, offset) = pending ?: return
        val list = list ?: return
        if (!view.isLaidOut) return
        val child = list.getChildAt(index.coerceIn(0, maxOf(0, list.childCount - 1))) ?: return
        view.scrollTo(0, list.top + child.top + offset)
        pending = null
    }
}

@Composable
fun rememberLazyListState(initialFirstVisibleItemIndex: Int = 0, initialFirstVisibleItemScrollOffset: Int = 0): LazyListState =
    rememberLazyListState(initialFirstVisibleItemIndex, initialFirstVisibleItemScrollOffset, currentComposer, 0, 0)

/** Compiled form (lazy.ListStates.rememberListState). */
@Suppress("UNUSED_PARAMETER")
fun rememberLazyListState(index: Int, offset: Int, composer: Composer, changed: Int, default: Int): LazyListState {
    composer.startReplaceGroup(LazyListStateKey)
    // The state is only remembered here, whereas Compose keeps it with rememberSaveable so that it
    // outlives recreation.
    var state = composer.rememberedValue()
    if (state !is LazyListState) {
        state = LazyListState(if (default and 1 != 0) 0 else index, if (default and 2 != 0) 0 else offset)
        composer.updateRememberedValue(state)
    }
    composer.endReplaceGroup()
    return state
}

@Composable
fun LazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: Any? = null,
    userScrollEnabled: Boolean = true,
    content: LazyListScope.() -> Unit,
) = LazyColumn(
    modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
    userScrollEnabled, content, currentComposer, 0, 0,
)

/** Compiled form (b0.f_2.b is R8's name); bit i of [default] set: parameter i takes its default. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun LazyColumn(
    modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
    verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: Any?,
    userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer, changed: Int, default: Int,
) {
    fun isDefault(bit: Int) = default and (1 shl bit) != 0
    val listState = (if (isDefault(1)) null else state) ?: rememberLazyListState(0, 0, composer, 0, 3)
    val reverse = !isDefault(3) && reverseLayout
    val arrangement = (if (isDefault(4)) null else verticalArrangement) ?: if (reverse) Arrangement.Bottom else Arrangement.Top
    val alignment = (if (isDefault(5)) null else horizontalAlignment) ?: Alignment.Start
    val scrollEnabled = isDefault(7) || userScrollEnabled
    val scope = LazyListScopeImpl()
    (content as Function1<LazyListScope, Any?>).invoke(scope)
    // The children are laid out in reversed order, so with reverseLayout the layout info indices
    // and scrollToItem count from the top, whereas Compose keeps item indices.
    val items = if (reverse) scope.items.asReversed() else scope.items
    listState.keys = items.map { it.key }
    var shown = ((if (isDefault(0)) null else modifier) ?: Modifier)
        .then(VerticalScrollElement(null, scrollEnabled, listState.binder))
    (if (isDefault(2)) null else contentPadding)?.let { shown = shown.padding(it) }
    emitLayout(composer, columnMeasurePolicy(arrangement, alignment, composer, 0), shown) {
        for (item in items) {
            // Duplicate keys are not checked here, whereas Compose's lazy list throws on a
            // repeated key.
            composer.startMovableGroup(LazyItemKey, item.key)
            emitLayout(composer, maybeCachedBoxMeasurePolicy(Alignment.TopStart, false), Modifier.fillMaxWidth()) {
                if (item.index == null) invokeComposable(item.content, composer, LazyItemScopeInstance)
                else invokeComposable(item.content, composer, LazyItemScopeInstance, item.index)
            }
            composer.endMovableGroup()
        }
    }
}

private const val LazyListStateKey = 1470655220
private const val LazyItemKey = -1163125390
