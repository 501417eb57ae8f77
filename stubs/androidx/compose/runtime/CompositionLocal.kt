// Stands in for Compose runtime's CompositionLocal, CompositionLocalMap, ProvidedValue,
// staticCompositionLocalOf / compositionLocalOf and CompositionLocalProvider. Values provided
// are seen by everything composed inside the provider during the same pass.
package androidx.compose.runtime

interface CompositionLocalMap {
    operator fun <T> get(key: CompositionLocal<T>): T
}

/** The runtime's one map class (also J.m0_2); unprovided locals give their default. */
internal class LocalMapImpl(val values: Map<CompositionLocal<*>, Any?>) : J.m0_2 {
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: CompositionLocal<T>): T =
        if (values.containsKey(key)) values[key] as T else key.defaultValue

    fun plus(provided: Array<out ProvidedValue<*>>): LocalMapImpl {
        val map = LinkedHashMap(values)
        provided.forEach { if (!it.canOverride || !map.containsKey(it.compositionLocal)) map[it.compositionLocal] = it.value }
        return LocalMapImpl(map)
    }

    companion object {
        val Empty = LocalMapImpl(emptyMap())
    }
}

abstract class CompositionLocal<T> internal constructor(defaultFactory: () -> T) {
    private val default by lazy(defaultFactory)

    internal val defaultValue: T get() = default

    val current: T
        @Composable get() = currentComposer.consume(this)
}

abstract class ProvidableCompositionLocal<T> internal constructor(defaultFactory: () -> T) :
    CompositionLocal<T>(defaultFactory), J.Y0_2 {
    infix fun provides(value: T) = ProvidedValue(this, value, false)

    infix fun providesDefault(value: T) = ProvidedValue(this, value, true)
}

internal class StaticProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

internal class DynamicProvidableCompositionLocal<T>(defaultFactory: () -> T) : ProvidableCompositionLocal<T>(defaultFactory)

class ProvidedValue<T> internal constructor(
    val compositionLocal: CompositionLocal<T>,
    val value: T,
    val canOverride: Boolean,
)

fun <T> staticCompositionLocalOf(defaultFactory: () -> T): ProvidableCompositionLocal<T> =
    StaticProvidableCompositionLocal(defaultFactory)

/**
 * The policy is ignored in this stub; in Compose it decides whether a newly provided value counts
 * as a change.
 */
@Suppress("UNUSED_PARAMETER")
fun <T> compositionLocalOf(
    policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy(),
    defaultFactory: () -> T,
): ProvidableCompositionLocal<T> = DynamicProvidableCompositionLocal(defaultFactory)

@Composable
fun CompositionLocalProvider(vararg values: ProvidedValue<*>, content: @Composable () -> Unit) {
    CompositionLocalProvider(values, content, currentComposer, 0)
}

/** Compiled form: content is a source lambda or a (Composer, Int) lambda. */
fun CompositionLocalProvider(values: Array<out ProvidedValue<*>>, content: Any, composer: Composer, changed: Int) {
    val c = composer as ComposerImpl
    c.startReplaceGroup(ProviderKey)
    c.withLocals(values) { invokeComposable(content, c) }
    c.endReplaceGroup()
}

fun CompositionLocalProvider(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
    CompositionLocalProvider(arrayOf(value), content, composer, changed)

private const val ProviderKey = -1390796515
