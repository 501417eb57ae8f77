// Stands in for Compose runtime's snapshot state (State, MutableState, mutableStateOf and the
// primitive states, derivedStateOf, collectAsState). There are no snapshots: a state holds one
// value; a read during a composition pass records the composition, and a write that the policy
// calls different schedules one recomposition of each composition that read it (see Composition.kt).
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext

interface State<out T> {
    val value: T
}

interface MutableState<T> : State<T> {
    override var value: T
    operator fun component1(): T
    operator fun component2(): (T) -> Unit
}

interface SnapshotMutationPolicy<T> {
    fun equivalent(a: T, b: T): Boolean
}

private object StructuralEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a == b
}

private object ReferentialEqualityPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = a === b
}

private object NeverEqualPolicy : SnapshotMutationPolicy<Any?> {
    override fun equivalent(a: Any?, b: Any?) = false
}

@Suppress("UNCHECKED_CAST")
fun <T> structuralEqualityPolicy(): SnapshotMutationPolicy<T> = StructuralEqualityPolicy as SnapshotMutationPolicy<T>

@Suppress("UNCHECKED_CAST")
fun <T> referentialEqualityPolicy(): SnapshotMutationPolicy<T> = ReferentialEqualityPolicy as SnapshotMutationPolicy<T>

@Suppress("UNCHECKED_CAST")
fun <T> neverEqualPolicy(): SnapshotMutationPolicy<T> = NeverEqualPolicy as SnapshotMutationPolicy<T>

/** Observed value: reads register the composing composition, changed writes invalidate them. */
abstract class StateRecord {
    private val readers = HashSet<CompositionImpl>()

    protected fun recordRead() {
        CompositionImpl.composing.get()?.recordRead(this)
    }

    internal fun addReader(composition: CompositionImpl) = synchronized(readers) { readers.add(composition) }

    internal fun removeReader(composition: CompositionImpl) = synchronized(readers) { readers.remove(composition) }

    protected fun notifyWrite() {
        val targets = synchronized(readers) { readers.toList() }
        targets.forEach { it.invalidate() }
    }
}

/** The one MutableState class; also J.b0_2 and J.X0_2, R8's names. */
internal class SnapshotMutableStateImpl(
    initial: Any?,
    private val policy: SnapshotMutationPolicy<Any?>,
) : StateRecord(), J.b0_2, J.MutableState, runtime.MutableState<Any?> {
    @Volatile
    private var current: Any? = initial

    override var value: Any?
        get() {
            recordRead()
            return current
        }
        set(value) {
            if (policy.equivalent(current, value)) return
            current = value
            notifyWrite()
        }

    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }
    override fun toString() = "MutableState(value=$current)"
}

@Suppress("UNCHECKED_CAST")
fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> =
    SnapshotMutableStateImpl(value, policy as SnapshotMutationPolicy<Any?>) as MutableState<T>

operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}

interface FloatState : State<Float> {
    val floatValue: Float
}

interface MutableFloatState : FloatState, MutableState<Float> {
    override var floatValue: Float
}

interface IntState : State<Int> {
    val intValue: Int
}

interface MutableIntState : IntState, MutableState<Int> {
    override var intValue: Int
}

interface LongState : State<Long> {
    val longValue: Long
}

interface MutableLongState : LongState, MutableState<Long> {
    override var longValue: Long
}

/** The one MutableFloatState class; also J.e0_2. */
internal class SnapshotMutableFloatStateImpl(initial: Float) : StateRecord(), J.e0_2, runtime.MutableFloatState {
    @Volatile
    private var current = initial

    override var floatValue: Float
        get() {
            recordRead()
            return current
        }
        set(value) {
            if (current == value) return
            current = value
            notifyWrite()
        }

    override var value: Float
        get() = floatValue
        set(value) {
            floatValue = value
        }

    override fun component1() = floatValue
    override fun component2(): (Float) -> Unit = { floatValue = it }
}

/** The one MutableIntState class; also J.f0_2. */
internal class SnapshotMutableIntStateImpl(initial: Int) : StateRecord(), J.f0_2 {
    @Volatile
    private var current = initial

    override var intValue: Int
        get() {
            recordRead()
            return current
        }
        set(value) {
            if (current == value) return
            current = value
            notifyWrite()
        }

    override var value: Int
        get() = intValue
        set(value) {
            intValue = value
        }

    override fun component1() = intValue
    override fun component2(): (Int) -> Unit = { intValue = it }
}

/** The one MutableLongState class; also J.g0_2. */
internal class SnapshotMutableLongStateImpl(initial: Long) : StateRecord(), J.g0_2 {
    @Volatile
    private var current = initial

    override var longValue: Long
        get() {
            recordRead()
            return current
        }
        set(value) {
            if (current == value) return
            current = value
            notifyWrite()
        }

    override var value: Long
        get() = longValue
        set(value) {
            longValue = value
        }

    override fun component1() = longValue
    override fun component2(): (Long) -> Unit = { longValue = it }
}

fun mutableFloatStateOf(value: Float): MutableFloatState = SnapshotMutableFloatStateImpl(value)

fun mutableIntStateOf(value: Int): MutableIntState = SnapshotMutableIntStateImpl(value)

fun mutableLongStateOf(value: Long): MutableLongState = SnapshotMutableLongStateImpl(value)

/** Recomputed on every read, so the reads inside [calculation] are what a composition observes. */
private class DerivedState<T>(private val calculation: () -> T) : State<T> {
    override val value: T get() = calculation()
}

/**
 * Unlike Compose, the result is never cached; Compose keeps the value and recomputes only after a
 * state it read changes.
 */
fun <T> derivedStateOf(calculation: () -> T): State<T> = DerivedState(calculation)

/**
 * Collects the flow while this call stays in the composition (restarting when the flow or the
 * context changes) into a remembered state that starts at [initial].
 */
@Composable
fun <T : R, R> Flow<T>.collectAsState(initial: R, context: CoroutineContext = EmptyCoroutineContext): State<R> =
    collectAsState(this, initial, context, currentComposer)

@Composable
fun <T> StateFlow<T>.collectAsState(context: CoroutineContext = EmptyCoroutineContext): State<T> =
    collectAsState(this, value, context, currentComposer)

/** Compiled form shared by both collectAsState calls. */
fun <R> collectAsState(flow: Flow<R>, initial: R, context: CoroutineContext, composer: Composer): State<R> {
    composer.startReplaceGroup(CollectAsStateKey)
    var state = composer.rememberedValue()
    if (state !is MutableState<*>) {
        state = mutableStateOf(initial)
        composer.updateRememberedValue(state)
    }
    @Suppress("UNCHECKED_CAST")
    val target = state as MutableState<R>
    val collect: suspend CoroutineScope.() -> Unit = {
        if (context == EmptyCoroutineContext) {
            flow.collect { target.value = it }
        } else {
            withContext(context) { flow.collect { target.value = it } }
        }
    }
    launchedEffect(arrayOf(flow, context), composer, collect)
    composer.endReplaceGroup()
    return target
}

private const val CollectAsStateKey = -1439883919
