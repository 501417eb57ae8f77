// Stands in for Compose UI's LayoutNode tree and its Android host: here each node of the
// composition is shown by one real Android view (see the design note in
// androidx/compose/runtime/Composition.kt). emitView / emitLayout are the primitives UI functions
// use to emit nodes.
package androidx.compose.ui.node

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.ViewModifier
import androidx.compose.ui.materialize
import androidx.compose.ui.layout.MeasurePolicy

/** One node of the composition, shown by [view]; [children] are the nodes emitted inside it. */
abstract class UiNode {
    var view: View? = null
        private set

    /** The scroll container a [WrapperModifier] puts [view] in, if any; the parent holds it. */
    private var wrapper: ViewGroup? = null

    /** The view the parent holds: the wrapper, or [view] itself. */
    val outerView: View? get() = wrapper ?: view
    var children: List<UiNode> = emptyList()
        internal set
    var modifier: Modifier = Modifier
    private var applied: Modifier? = null

    protected abstract fun createView(context: Context): View

    /** Whether [view], made earlier, still suits this node (otherwise a new one is made). */
    protected open fun accepts(view: View): Boolean = true

    /** Brings the view up to date with the node; runs after the modifier on every pass. */
    protected open fun update(view: View) {}

    /** The view group the children's views go into, or null when the node takes no children. */
    protected open fun container(view: View): ViewGroup? = view as? ViewGroup

    /** Layout params of the child at [index] in this node's [container], before the child's modifier. */
    open fun childParams(child: UiNode, index: Int, container: ViewGroup): ViewGroup.LayoutParams =
        defaultParams(container)

    /** Makes or updates the view, then places the children's views (made before) into it. */
    internal fun realize(context: Context) {
        var v = view
        if (v == null || !accepts(v)) {
            v = createView(context)
            view = v
            applied = null
        }
        if (applied != modifier) {
            applied?.foldIn(Unit) { _, e -> if (e is ViewModifier) e.reset(v) }
            modifier.foldIn(Unit) { _, e -> if (e is ViewModifier) e.apply(v) }
            applied = modifier
        }
        update(v)
        wrap(context, v)
        container(v)?.let { syncChildren(it) }
    }

    private fun wrap(context: Context, v: View) {
        val by = modifier.foldIn<WrapperModifier?>(null) { found, e -> found ?: e as? WrapperModifier }
        var w = wrapper
        if (by == null) {
            if (w != null) (w.parent as? ViewGroup)?.removeView(w)
            w?.removeAllViews()
            wrapper = null
            return
        }
        if (w == null || !by.accepts(w)) {
            (w?.parent as? ViewGroup)?.removeView(w)
            w?.removeAllViews()
            w = by.createWrapper(context)
            wrapper = w
        }
        if (v.parent !== w) {
            (v.parent as? ViewGroup)?.removeView(v)
            w.addView(v, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WRAP))
        }
        by.attach(w, v)
    }

    private fun syncChildren(group: ViewGroup) {
        children.forEachIndexed { i, child ->
            val v = child.outerView ?: return@forEachIndexed
            val params = childParams(child, i, group)
            child.modifier.foldIn(Unit) { _, e -> if (e is ViewModifier) e.adjust(params, group) }
            if (group.getChildAt(i) !== v) {
                (v.parent as? ViewGroup)?.removeView(v)
                group.addView(v, minOf(i, group.childCount), params)
            } else {
                v.layoutParams = params
            }
        }
        while (group.childCount > children.size) group.removeViewAt(group.childCount - 1)
    }

    companion object {
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT

        fun defaultParams(container: ViewGroup): ViewGroup.LayoutParams = when (container) {
            is LinearLayout -> LinearLayout.LayoutParams(WRAP, WRAP)
            is FrameLayout -> FrameLayout.LayoutParams(WRAP, WRAP)
            else -> ViewGroup.MarginLayoutParams(WRAP, WRAP)
        }
    }
}

/**
 * A modifier that shows its node inside a container view of its own (verticalScroll, LazyColumn:
 * a ScrollView). The node's layout params in its parent go to the container.
 */
interface WrapperModifier : ViewModifier {
    fun createWrapper(context: Context): ViewGroup
    fun accepts(wrapper: ViewGroup): Boolean = true
    /** Runs on every pass with the container and the node's own view inside it. */
    fun attach(wrapper: ViewGroup, view: View) {}
}

/** The composition's root: the given view group (a ComposeView) holds the top-level nodes. */
internal class RootNode(private val root: ViewGroup) : UiNode() {
    override fun createView(context: Context): View = root
}

/** A node shown by a view of the caller's making (see [emitView]). */
class ViewFactoryNode(factory: (Context) -> View) : UiNode() {
    var factory: (Context) -> View = factory
    var updater: (View) -> Unit = {}
    private var madeBy: Class<*>? = null

    override fun createView(context: Context): View {
        madeBy = factory.javaClass
        return factory(context)
    }

    override fun accepts(view: View) = madeBy == factory.javaClass

    override fun update(view: View) = updater(view)
}

/**
 * How a layout node shows: the view group made for it, its update on every pass and the params of
 * its children. The measure policies of Column, Row and Box implement it.
 */
interface ViewLayout {
    fun createView(context: Context): ViewGroup
    fun accepts(view: View): Boolean
    fun update(view: ViewGroup) {}
    fun childParams(child: UiNode, index: Int, container: ViewGroup): ViewGroup.LayoutParams =
        UiNode.defaultParams(container)
}

/** Compose UI's ComposeUiNode: what ComposeUiNode.Constructor makes and the Set* setters fill. */
interface ComposeUiNode {
    var measurePolicy: MeasurePolicy?
    var compositionLocalMap: CompositionLocalMap?
    var compositeKeyHash: Int
    var modifier: Modifier

    companion object {
        val Constructor: () -> ComposeUiNode = { LayoutNode() }
        val SetMeasurePolicy: ComposeUiNode.(MeasurePolicy) -> Unit = { measurePolicy = it }
        val SetModifier: ComposeUiNode.(Modifier) -> Unit = { modifier = it }
        val SetResolvedCompositionLocals: ComposeUiNode.(CompositionLocalMap) -> Unit = { compositionLocalMap = it }
        val SetCompositeKeyHash: ComposeUiNode.(Int) -> Unit = { compositeKeyHash = it }
    }
}

/** A layout node; its measure policy decides its view (a FrameLayout unless it is a [ViewLayout]). */
class LayoutNode : UiNode(), ComposeUiNode {
    override var measurePolicy: MeasurePolicy? = null
    override var compositionLocalMap: CompositionLocalMap? = null
    override var compositeKeyHash = 0

    private val layout: ViewLayout? get() = measurePolicy as? ViewLayout

    override fun createView(context: Context): View = layout?.createView(context) ?: FrameLayout(context)

    override fun accepts(view: View) = layout?.accepts(view) ?: (view.javaClass == FrameLayout::class.java)

    override fun update(view: View) {
        layout?.update(view as ViewGroup)
    }

    override fun childParams(child: UiNode, index: Int, container: ViewGroup) =
        layout?.childParams(child, index, container) ?: defaultParams(container)
}

/**
 * Emits one node shown by the view [factory] makes (once; later passes reuse it while the same
 * call site emits it). [update] runs on every pass after [modifier] is applied. [content], if
 * given, runs inside the node: the nodes it emits become children of the view, which must then
 * be a ViewGroup. The call site is told apart by [factory]'s class and, if given, [site]'s class
 * (pass the caller's content lambda, so that state inside it stays with it).
 */
@Suppress("UNCHECKED_CAST")
fun <V : View> emitView(
    composer: Composer,
    factory: (Context) -> V,
    modifier: Modifier = Modifier,
    update: (V) -> Unit = {},
    site: Any? = null,
    content: (() -> Unit)? = null,
) {
    val c = composer as ComposerImpl
    c.startGroup(if (site == null) factory.javaClass else listOf(factory.javaClass, site.javaClass))
    c.startReusableNode()
    if (c.inserting) c.createNode { ViewFactoryNode(factory) } else c.useNode()
    val node = c.currentNode() as ViewFactoryNode
    node.factory = factory
    node.updater = update as (View) -> Unit
    node.modifier = c.materialize(modifier)
    content?.invoke()
    c.endNode()
    c.endGroup()
}

/**
 * Emits a layout node with [policy] and [modifier], the way compiled Column / Row / Box calls do.
 * A source-form caller passes its content lambda as [site]: the node then sits in a group keyed
 * by that lambda's class, so that a layout shown conditionally does not take another's place.
 */
fun emitLayout(composer: Composer, policy: MeasurePolicy, modifier: Modifier, site: Any? = null, content: () -> Unit) {
    if (site != null) return (composer as ComposerImpl).run {
        startGroup(site.javaClass)
        emitLayout(composer, policy, modifier, null, content)
        endGroup()
    }
    composer.startReusableNode()
    if (composer.inserting) composer.createNode(ComposeUiNode.Constructor) else composer.useNode()
    composer.apply(policy, ComposeUiNode.SetMeasurePolicy)
    composer.apply(composer.currentCompositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
    composer.apply(composer.compositeKeyHash, ComposeUiNode.SetCompositeKeyHash)
    composer.apply(composer.materialize(modifier), ComposeUiNode.SetModifier)
    content()
    composer.endNode()
}
