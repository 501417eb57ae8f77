// Stands in for the core of the Compose runtime (Composer, Composition, Recomposer, ComposableLambda
// invocation, @Composable). There is no Compose compiler plugin: this one runtime serves the
// source form, the compiled form with androidx names and the compiled form with R8 names.
//
// DESIGN NOTE
// Groups and slots. A composition is a tree of groups (Group). Every start*Group / startNode call
// opens a group under the current one, every end* call closes it. A group is matched with last
// pass's group of the same parent by its key and its position among the siblings having that key
// (the n-th group with key k now is the n-th group with key k last time); unmatched groups are new
// (`inserting` is true inside them). A group keeps its slots: rememberedValue() reads the next slot
// (Composer.Empty past the end), updateRememberedValue(v) writes the slot just read, and
// changed(v) / changedInstance(v) compare with that slot and store v. Groups of last pass that were
// not visited again are dropped: every RememberObserver in their slots is forgotten (this is how
// LaunchedEffect / DisposableEffect end); slots past the last one read are trimmed the same way.
// Source-form calls have no compiler-made groups, so remember {} / LaunchedEffect / DisposableEffect
// open a group keyed by the class of the lambda passed (one class per call site) and content
// lambdas are invoked inside a group keyed by their class: state is kept per call site and position.
//
// Recomposition. `skipping` is always false, so every body runs on every pass; a pass re-runs the
// root content from scratch. A State read during a pass registers the composition; a write that
// the state's policy calls different posts ONE recomposition of each reader to the main looper
// (Robolectric's paused looper runs it when idled). Effects start (onRemembered) and end
// (onForgotten) after the pass, in that order: forgotten first. LaunchedEffect runs on
// Dispatchers.Main in a job of the composition; disposing the composition forgets everything.
// The composer of the running pass is thread-local (currentComposer), so source-form composables,
// plain Kotlin calls here, find it; compiled-form code gets the same object passed as Composer
// (J.p_2, runtime.ComposeComposer … are that object too).
//
// Views. A node group (startNode / startReusableNode … createNode(factory) or useNode … endNode)
// holds a UiNode (androidx.compose.ui.node). Nodes emitted inside a node become its children; at
// endNode the node makes or reuses its Android view, applies its modifier and puts its children's
// views into it in order (views of nodes no longer emitted are removed). The root node is the
// ComposeView (a FrameLayout) that setContent fills. ComposeUiNode.Constructor makes a LayoutNode
// whose measure policy, set through Updater, picks a vertical or horizontal LinearLayout
// (column / row policy) or a FrameLayout (box or any other policy). Views persist with their node,
// so an EditText keeps its focus and text across passes.
//
// Adding a UI function. Write the compiled form once, with the real parameter list followed by
// (composer: Composer, changed: Int[, changed1: Int …], default: Int), applying the `default` bit
// mask (bit i set = parameter i takes its default). Its body emits views with
//     emitView(composer, factory = { ctx -> TextView(ctx) }, modifier, update = { v -> … }, site, content)
// (androidx.compose.ui.node.emitView; content runs inside the view, which must then be a
// ViewGroup; site is the caller's content lambda, if any) or a layout with
// emitLayout(composer, policy, modifier, site) { … }, and calls a content
// parameter with invokeComposable(content, composer, scope…), which accepts a source lambda
// (`RowScope.() -> Unit`), a compiled lambda (`(RowScope, Composer, Int) -> Unit`) or a
// ComposableLambda (R.a_2). The source form is the real signature with defaults, annotated
// @Composable, and calls the compiled form with currentComposer, 0 for the changed ints and 0 for
// the mask. An R8 name (e.g. G.m2_2.b for Text) is a static method handing on to the compiled form.
// Modifiers that show on a view implement androidx.compose.ui.ViewModifier; one that puts the
// node's view in a container of its own (verticalScroll's ScrollView) implements WrapperModifier.
package androidx.compose.runtime

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.node.RootNode
import androidx.compose.ui.node.UiNode
import java.util.Collections
import java.util.IdentityHashMap
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

@MustBeDocumented
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.TYPE_PARAMETER, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

/** The composer of the pass running on this thread. */
val currentComposer: Composer
    get() = ComposerImpl.current.get() ?: error("No composition is running")

/** updateChangedFlags (J.d_2.W): nothing is skipped here, so the flags pass through. */
fun updateChangedFlags(flags: Int): Int = flags

interface ScopeUpdateScope {
    fun updateScope(block: (Composer, Int) -> Unit)
}

/** Returned by endRestartGroup. The whole root recomposes, so the block is only kept. */
class RecomposeScopeImpl internal constructor(private val composition: CompositionImpl) : ScopeUpdateScope {
    var updateBlock: Function2<*, *, *>? = null

    override fun updateScope(block: (Composer, Int) -> Unit) {
        updateBlock = block
    }

    fun invalidate() = composition.invalidate()
}

internal class Group(val key: Any?) {
    val slots = ArrayList<Any?>()
    var children: List<Group> = emptyList()
    var node: UiNode? = null
}

private data class JoinedKey(val key: Any?, val dataKey: Any?)

private class Frame(
    val group: Group,
    val inserting: Boolean,
    val keyHash: Int,
    parentNodeChildren: MutableList<UiNode>?,
    val isNode: Boolean,
) {
    var slot = 0
    var justRead = false
    var skipped = false
    var node: UiNode? = null
    val visited = ArrayList<Group>()
    val nodeChildren: MutableList<UiNode> = if (isNode || parentNodeChildren == null) ArrayList() else parentNodeChildren
    private val seen = HashMap<Any?, Int>()
    private var oldByKey: HashMap<Any?, ArrayList<Group>>? = null

    /** Last pass's group for [key] at its position among this pass's groups with that key. */
    fun match(key: Any?): Pair<Group?, Int> {
        val n = seen[key] ?: 0
        seen[key] = n + 1
        if (inserting) return null to n
        val index = oldByKey ?: HashMap<Any?, ArrayList<Group>>().also { map ->
            group.children.forEach { map.getOrPut(it.key) { ArrayList() }.add(it) }
            oldByKey = map
        }
        return index[key]?.getOrNull(n) to n
    }
}

/** The one composer class; J.p_2 (R8's name) is its base, so every spelling reaches this object. */
class ComposerImpl internal constructor(internal val composition: CompositionImpl) : J.p_2() {
    private val frames = ArrayList<Frame>()
    private val locals = ArrayList<LocalMapImpl>()
    private val remembered = ArrayList<RememberObserver>()
    private val forgotten = ArrayList<RememberObserver>()

    internal val context: Context get() = composition.context

    private val top: Frame get() = frames[frames.size - 1]

    internal fun composeRoot(root: Group, rootNode: UiNode, baseLocals: LocalMapImpl, content: Any) {
        val previous = current.get()
        current.set(this)
        frames.clear()
        locals.clear()
        locals.add(baseLocals)
        frames.add(Frame(root, root.children.isEmpty() && root.slots.isEmpty(), 0, null, true))
        syncFields()
        try {
            invokeComposable(content, this)
            while (frames.size > 1) if (top.isNode) endNode() else endGroup()
            val f = frames.removeAt(0)
            finish(f)
            rootNode.children = ArrayList(f.nodeChildren)
            rootNode.realize(context)
        } finally {
            frames.clear()
            current.set(previous)
        }
    }

    /** Runs forgotten, then remembered observers of the pass just ended. */
    internal fun dispatchEffects() {
        val gone = ArrayList(forgotten)
        val added = ArrayList(remembered)
        forgotten.clear()
        remembered.clear()
        gone.asReversed().forEach { it.onForgotten() }
        added.forEach { it.onRemembered() }
    }

    internal fun disposeAll(root: Group) {
        dispose(root)
        root.children = emptyList()
        root.slots.clear()
        dispatchEffects()
    }

    private fun syncFields() {
        if (frames.isEmpty()) return
        O = top.inserting
        P = top.keyHash
    }

    internal fun startGroup(key: Any?, isNode: Boolean = false) {
        val parent = top
        val (old, n) = parent.match(key)
        val group = old ?: Group(key)
        parent.visited.add(group)
        // Source-form groups are keyed by a class, whose hash is per process, so unlike Compose's
        // this hash can change between runs and need not find state saved before process death.
        val hash = Integer.rotateLeft(parent.keyHash, 3) xor key.hashCode() xor (n * 0x2F0F)
        frames.add(Frame(group, old == null, hash, parent.nodeChildren, isNode))
        syncFields()
    }

    override fun endGroup() {
        if (frames.size <= 1) return
        if (top.isNode) return endNode()
        finish(frames.removeAt(frames.size - 1))
        syncFields()
    }

    private fun finish(f: Frame) {
        val g = f.group
        if (f.skipped) return
        val kept = Collections.newSetFromMap(IdentityHashMap<Group, Boolean>())
        kept.addAll(f.visited)
        g.children.forEach { if (it !in kept) dispose(it) }
        g.children = f.visited
        while (g.slots.size > f.slot) {
            val v = g.slots.removeAt(g.slots.size - 1)
            if (v is RememberObserver) forgotten.add(v)
        }
    }

    private fun dispose(g: Group) {
        g.slots.forEach { if (it is RememberObserver) forgotten.add(it) }
        g.children.forEach { dispose(it) }
    }

    private fun collectNodes(g: Group, into: MutableList<UiNode>) {
        val node = g.node
        if (node != null) into.add(node) else g.children.forEach { collectNodes(it, into) }
    }

    internal fun withLocals(values: Array<out ProvidedValue<*>>, block: () -> Unit) {
        locals.add(locals[locals.size - 1].plus(values))
        try {
            block()
        } finally {
            locals.removeAt(locals.size - 1)
        }
    }

    /** The node of the innermost node group. */
    internal fun currentNode(): UiNode {
        for (i in frames.indices.reversed()) frames[i].node?.let { return it }
        error("No node is being emitted")
    }

    override fun getSkipping() = false

    override fun getParentContext(): CompositionContext = composition

    override fun getInserting() = top.inserting

    override fun getCompositeKeyHash() = top.keyHash

    override fun getCurrentCompositionLocalMap(): CompositionLocalMap = locals[locals.size - 1]

    override fun startRestartGroup(key: Int): Composer {
        startGroup(key)
        return this
    }

    /**
     * Never null here; Compose returns null when the group read no state, and compiled callers
     * check for that before updateScope.
     */
    override fun endRestartGroup(): RecomposeScopeImpl {
        endGroup()
        return RecomposeScopeImpl(composition)
    }

    override fun startReplaceGroup(key: Int) = startGroup(key)

    override fun endReplaceGroup() = endGroup()

    override fun startReplaceableGroup(key: Int) = startGroup(key)

    override fun endReplaceableGroup() = endGroup()

    override fun startMovableGroup(key: Int, dataKey: Any?) = startGroup(JoinedKey(key, dataKey))

    override fun endMovableGroup() = endGroup()

    /** Keeps the group's children, slots and nodes as they were. */
    override fun skipToGroupEnd() {
        val f = top
        f.skipped = true
        f.group.children.forEach { collectNodes(it, f.nodeChildren) }
    }

    override fun rememberedValue(): Any? {
        val f = top
        val i = f.slot++
        f.justRead = true
        return if (i < f.group.slots.size) f.group.slots[i] else Composer.Empty
    }

    /** Writes the slot just read or, with no read before it (a new node's key hash), the next one. */
    private fun writeSlot(value: Any?): Any? {
        val f = top
        if (!f.justRead) f.slot++
        f.justRead = false
        val i = f.slot - 1
        val slots = f.group.slots
        if (i < slots.size) return slots.set(i, value)
        while (slots.size < i) slots.add(Composer.Empty)
        slots.add(value)
        return Composer.Empty
    }

    override fun updateRememberedValue(value: Any?) {
        val old = writeSlot(value)
        if (old === value) return
        if (old is RememberObserver) forgotten.add(old)
        if (value is RememberObserver) remembered.add(value)
    }

    override fun changed(value: Any?): Boolean {
        val old = rememberedValue()
        if (old !== Composer.Empty && old == value) return false
        writeSlot(value)
        return true
    }

    override fun changed(value: Int) = changed(value as Any?)

    override fun changed(value: Long) = changed(value as Any?)

    override fun changed(value: Boolean) = changed(value as Any?)

    override fun changed(value: Float) = changed(value as Any?)

    override fun changedInstance(value: Any?): Boolean {
        val old = rememberedValue()
        if (old === value) return false
        writeSlot(value)
        return true
    }

    override fun <T> consume(key: CompositionLocal<T>): T = locals[locals.size - 1][key]

    override fun startNode() = startGroup(NodeKey, isNode = true)

    /**
     * No different from startNode here: nodes are never handed to other content for reuse, as
     * Compose's reusable nodes can be.
     */
    override fun startReusableNode() = startNode()

    override fun <T> createNode(factory: Function0<T>) {
        val node = factory.invoke() as UiNode
        top.group.node = node
        top.node = node
    }

    override fun useNode() {
        val f = top
        f.node = f.group.node ?: error("useNode in a group without a node")
    }

    /** Closes the innermost node group: its view is made or updated and goes to the parent node. */
    override fun endNode() {
        while (frames.size > 1 && !top.isNode) endGroup()
        if (frames.size <= 1) return
        val f = frames.removeAt(frames.size - 1)
        finish(f)
        val node = f.node ?: f.group.node
        if (node != null) {
            node.children = if (f.skipped) node.children else ArrayList(f.nodeChildren)
            node.realize(context)
            top.nodeChildren.add(node)
        }
        syncFields()
    }

    @Suppress("UNCHECKED_CAST")
    override fun <V, T> apply(value: V, block: Function2<in T, in V, Unit>) {
        (block as Function2<Any?, Any?, Any?>).invoke(currentNode(), value)
    }

    internal companion object {
        val current = ThreadLocal<ComposerImpl?>()
        const val NodeKey = 125
    }
}

/** What a composition gives the effects of its content (effectContext() is the invented spelling). */
abstract class CompositionContext internal constructor() {
    abstract val effectCoroutineContext: CoroutineContext

    fun effectContext(): CoroutineContext = effectCoroutineContext
}

/** One composition: its content, its group tree and the view group its nodes fill. */
class CompositionImpl(container: ViewGroup, baseLocals: Array<out ProvidedValue<*>> = emptyArray()) : CompositionContext() {
    internal val context: Context = container.context
    private val rootGroup = Group(0)
    private val rootNode = RootNode(container)
    private val composer = ComposerImpl(this)
    private val job = SupervisorJob()
    override val effectCoroutineContext: CoroutineContext = Dispatchers.Main + job
    private val locals = LocalMapImpl.Empty.plus(baseLocals)
    private val reads = HashSet<StateRecord>()
    private val scheduled = AtomicBoolean(false)
    private val handler = Handler(Looper.getMainLooper())
    private var content: Any? = null
    private var running = false
    var isDisposed = false
        private set

    /** Composes [content] (a source or compiled composable lambda) now, replacing what was there. */
    fun setContent(content: Any) {
        this.content = content
        recompose()
    }

    fun recompose() {
        val body = content ?: return
        if (isDisposed) return
        if (running) return invalidate()
        scheduled.set(false)
        running = true
        clearReads()
        val previous = composing.get()
        composing.set(this)
        try {
            composer.composeRoot(rootGroup, rootNode, locals, body)
        } finally {
            composing.set(previous)
            running = false
        }
        composer.dispatchEffects()
    }

    /** Schedules one recomposition on the main looper. */
    fun invalidate() {
        if (isDisposed || !scheduled.compareAndSet(false, true)) return
        handler.post { if (scheduled.get()) recompose() }
    }

    internal fun recordRead(state: StateRecord) {
        if (reads.add(state)) state.addReader(this)
    }

    private fun clearReads() {
        reads.forEach { it.removeReader(this) }
        reads.clear()
    }

    fun dispose() {
        if (isDisposed) return
        isDisposed = true
        clearReads()
        composer.disposeAll(rootGroup)
        rootNode.children = emptyList()
        rootNode.realize(context)
        job.cancel()
    }

    internal companion object {
        val composing = ThreadLocal<CompositionImpl?>()
    }
}

/**
 * Calls a composable content value with [args] (its receiver scope and parameters, if any): a
 * ComposableLambda or a compiled lambda taking (args…, Composer, Int), or a source lambda taking
 * (args…) run against the current composer. Leading arguments a lambda does not take are dropped.
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(content: Any, composer: Composer, vararg args: Any?): Any? {
    if (content is ComposableLambda) return invokeLambda(content, composer, args)
    val arity = arityOf(content)
    val c = composer as ComposerImpl
    c.startGroup(content.javaClass)
    try {
        val n = args.size
        return if (arity != n && arity >= 2 && arity - 2 <= n) {
            invokeCompiled(content, composer, args.copyOfRange(n - (arity - 2), n))
        } else {
            val a = args.copyOfRange(maxOf(0, n - arity), n)
            when (a.size) {
                0 -> (content as Function0<Any?>).invoke()
                1 -> (content as Function1<Any?, Any?>).invoke(a[0])
                2 -> (content as Function2<Any?, Any?, Any?>).invoke(a[0], a[1])
                3 -> (content as Function3<Any?, Any?, Any?, Any?>).invoke(a[0], a[1], a[2])
                else -> (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(a[0], a[1], a[2], a[3])
            }
        }
    } finally {
        c.endGroup()
    }
}

/** Called through its own overloads: Kotlin's checked casts to FunctionN take an object's arity as its lowest FunctionN. */
private fun invokeLambda(l: ComposableLambda, composer: Composer, args: Array<out Any?>): Any? = when (args.size) {
    0 -> l.invoke(composer, 0)
    1 -> l.invoke(args[0], composer, 0)
    2 -> l.invoke(args[0], args[1], composer, 0)
    3 -> l.invoke(args[0], args[1], args[2], composer, 0)
    else -> l.invoke(args[0], args[1], args[2], args[3], composer, 0)
}

@Suppress("UNCHECKED_CAST")
private fun invokeCompiled(content: Any, composer: Composer, args: Array<out Any?>): Any? = when (args.size) {
    0 -> (content as Function2<Any?, Any?, Any?>).invoke(composer, 0)
    1 -> (content as Function3<Any?, Any?, Any?, Any?>).invoke(args[0], composer, 0)
    2 -> (content as Function4<Any?, Any?, Any?, Any?, Any?>).invoke(args[0], args[1], composer, 0)
    3 -> (content as Function5<Any?, Any?, Any?, Any?, Any?, Any?>).invoke(args[0], args[1], args[2], composer, 0)
    else -> (content as Function6<Any?, Any?, Any?, Any?, Any?, Any?, Any?>).invoke(args[0], args[1], args[2], args[3], composer, 0)
}

private fun arityOf(f: Any): Int = when (f) {
    is kotlin.jvm.internal.FunctionBase<*> -> f.arity
    is Function6<*, *, *, *, *, *, *> -> 6
    is Function5<*, *, *, *, *, *> -> 5
    is Function4<*, *, *, *, *> -> 4
    is Function3<*, *, *, *> -> 3
    is Function2<*, *, *> -> 2
    is Function1<*, *> -> 1
    is Function0<*> -> 0
    else -> error("Not a composable lambda: ${f.javaClass.name}")
}
