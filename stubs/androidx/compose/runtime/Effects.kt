// Stands in for Compose runtime's remember, key, RememberObserver and the effects: LaunchedEffect,
// DisposableEffect (DisposableEffectScope, DisposableEffectResult), rememberCoroutineScope.
// Source-form calls group by the call site (the class of the lambda passed) and its position;
// compiled-form calls take the composer. An effect starts after the pass that first remembers it
// and ends when its keys change or its group leaves the composition (see Composition.kt).
package androidx.compose.runtime

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

interface RememberObserver {
    fun onRemembered()
    fun onForgotten()
    fun onAbandoned()
}

/** Remembers [calculation]'s value for this call site; recomputed when a key changes. */
@Composable
fun <T> remember(calculation: () -> T): T = rememberKeyed(calculation, emptyArray(), calculation)

@Composable
fun <T> remember(key1: Any?, calculation: () -> T): T = rememberKeyed(calculation, arrayOf(key1), calculation)

@Composable
fun <T> remember(key1: Any?, key2: Any?, calculation: () -> T): T =
    rememberKeyed(calculation, arrayOf(key1, key2), calculation)

@Composable
fun <T> remember(key1: Any?, key2: Any?, key3: Any?, calculation: () -> T): T =
    rememberKeyed(calculation, arrayOf(key1, key2, key3), calculation)

@Composable
fun <T> remember(vararg keys: Any?, calculation: () -> T): T = rememberKeyed(calculation, keys, calculation)

/** One group per call site ([site]'s class) and position; its slots hold the keys, then the value. */
@Suppress("UNCHECKED_CAST")
internal fun <T> rememberKeyed(site: Any, keys: Array<out Any?>, calculation: () -> T): T {
    val c = currentComposer as ComposerImpl
    c.startGroup(site.javaClass)
    var invalid = false
    for (k in keys) invalid = c.changed(k) or invalid
    var value = c.rememberedValue()
    if (invalid || value === Composer.Empty) {
        value = calculation()
        c.updateRememberedValue(value)
    }
    c.endGroup()
    return value as T
}

/** Groups [content] under [key], so that its state follows the key rather than the position. */
@Composable
fun <T> key(vararg keys: Any?, block: @Composable () -> T): T {
    val c = currentComposer
    c.startMovableGroup(MovableKey, if (keys.size == 1) keys[0] else keys.toList())
    val result = block()
    c.endMovableGroup()
    return result
}

interface DisposableEffectResult {
    fun dispose()
}

class DisposableEffectScope {
    inline fun onDispose(crossinline onDisposeEffect: () -> Unit): DisposableEffectResult =
        object : DisposableEffectResult {
            override fun dispose() {
                onDisposeEffect()
            }
        }
}

private val InternalDisposableEffectScope = DisposableEffectScope()

private class DisposableEffectImpl(private val effect: Any) : RememberObserver {
    private var result: DisposableEffectResult? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        result = (effect as Function1<DisposableEffectScope, Any?>).invoke(InternalDisposableEffectScope) as DisposableEffectResult
    }

    override fun onForgotten() {
        result?.dispose()
        result = null
    }

    override fun onAbandoned() {}
}

/** LaunchedEffect's remembered object (also runtime.EffectLauncher): runs [task] while remembered. */
class LaunchedEffectImpl(private val context: CoroutineContext, private val task: Any) : RememberObserver {
    private var job: Job? = null

    @Suppress("UNCHECKED_CAST")
    override fun onRemembered() {
        job?.cancel()
        job = CoroutineScope(context).launch(block = task as suspend CoroutineScope.() -> Unit)
    }

    override fun onForgotten() {
        job?.cancel()
        job = null
    }

    override fun onAbandoned() = onForgotten()
}

/** Holds rememberCoroutineScope's scope (also runtime.ScopeHolder); cancels it when forgotten. */
class CompositionScopedCoroutineScopeCanceller(val scope: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}
    override fun onForgotten() = scope.cancel()
    override fun onAbandoned() = scope.cancel()
}

/** A scope on the composition's effect context, with a job of its own. */
fun createCompositionCoroutineScope(composer: Composer): CoroutineScope {
    val context = (composer as ComposerImpl).composition.effectCoroutineContext
    return CoroutineScope(context + SupervisorJob(context[Job]))
}

/** Remembers an effect for [keys] in its own group keyed by the effect's class. */
internal fun rememberEffect(composer: Composer, site: Any, keys: Array<out Any?>, create: () -> RememberObserver) {
    val c = composer as ComposerImpl
    c.startGroup(site.javaClass)
    var invalid = false
    for (k in keys) invalid = c.changed(k) or invalid
    val current = c.rememberedValue()
    if (invalid || current === Composer.Empty) c.updateRememberedValue(create())
    c.endGroup()
}

internal fun launchedEffect(keys: Array<out Any?>, composer: Composer, block: Any) {
    val c = composer as ComposerImpl
    rememberEffect(c, block, keys) { LaunchedEffectImpl(c.composition.effectCoroutineContext, block) }
}

internal fun disposableEffect(keys: Array<out Any?>, composer: Composer, effect: Any) =
    rememberEffect(composer, effect, keys) { DisposableEffectImpl(effect) }

@Composable
fun LaunchedEffect(key1: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchedEffect(arrayOf(key1), currentComposer, block)

@Composable
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchedEffect(arrayOf(key1, key2), currentComposer, block)

@Composable
fun LaunchedEffect(vararg keys: Any?, block: suspend CoroutineScope.() -> Unit) =
    launchedEffect(keys, currentComposer, block)

/** Compiled form: block is a suspend (CoroutineScope) lambda. */
fun LaunchedEffect(key1: Any?, block: Function2<*, *, *>, composer: Composer, changed: Int) =
    launchedEffect(arrayOf(key1), composer, block)

@Composable
fun DisposableEffect(key1: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    disposableEffect(arrayOf(key1), currentComposer, effect)

@Composable
fun DisposableEffect(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    disposableEffect(arrayOf(key1, key2), currentComposer, effect)

@Composable
fun DisposableEffect(vararg keys: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
    disposableEffect(keys, currentComposer, effect)

/** Compiled form: effect is a (DisposableEffectScope) -> DisposableEffectResult lambda. */
fun DisposableEffect(key1: Any?, effect: Function1<*, *>, composer: Composer, changed: Int) =
    disposableEffect(arrayOf(key1), composer, effect)

@Composable
fun rememberCoroutineScope(): CoroutineScope = rememberCoroutineScope(currentComposer)

/** Compiled form (RuntimeUtils.createEffectScope): a scope on the composition's effect context. */
fun rememberCoroutineScope(composer: Composer): CoroutineScope {
    val c = composer as ComposerImpl
    c.startReplaceGroup(CoroutineScopeKey)
    var holder = c.rememberedValue()
    if (holder !is CompositionScopedCoroutineScopeCanceller) {
        holder = CompositionScopedCoroutineScopeCanceller(createCompositionCoroutineScope(c))
        c.updateRememberedValue(holder)
    }
    c.endReplaceGroup()
    return holder.scope
}

private const val MovableKey = 206
private const val CoroutineScopeKey = 773894976
