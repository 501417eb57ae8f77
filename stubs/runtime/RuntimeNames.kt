// Stands in for Compose runtime classes under the invented names in package runtime (NOTES §3.3):
// each is the androidx stand-in itself (typealias) or hands on to it.
package runtime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.LaunchedEffectImpl
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.launchedEffect
import androidx.compose.runtime.disposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.EmptyCoroutineContext

typealias ComposeComposer = J.p_2
typealias ComposerHandle = J.p_2
typealias ComposeState<T> = State<T>
typealias ObservableValue<T> = State<T>
typealias MutableValue = J.b0_2
typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
typealias ScopeHolder = CompositionScopedCoroutineScopeCanceller
typealias EffectLauncher = LaunchedEffectImpl

object ComposerConstants {
    @JvmField
    val EMPTY: Any = Composer.Empty
}

object ComposerDefaults {
    @JvmField
    val empty: Any = Composer.Empty
}

object SentinelValue {
    @JvmField
    val STRUCTURAL_POLICY: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** derivedStateOf. */
object StateFactory {
    fun <T> create(calculation: () -> T): State<T> = derivedStateOf(calculation)
}

/** Updater.set as a static call. */
object Updater {
    fun <V> update(composer: Composer, value: V, setter: Function2<*, V, Unit>) =
        @Suppress("UNCHECKED_CAST") composer.apply(value, setter as Function2<Any?, V, Unit>)
}

object RuntimeUtils {
    fun <V> setNodeProperty(composer: Composer, value: V, setter: Function2<*, V, Unit>) = Updater.update(composer, value, setter)

    fun mutableValueOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): J.b0_2 = androidx.compose.runtime.mutableStateOf(value, policy) as J.b0_2

    fun mutableStateOf(value: Any?, policy: SnapshotMutationPolicy<Any?>): J.b0_2 = mutableValueOf(value, policy)

    fun launchedEffect(composer: Composer, key: Any?, block: Function2<*, *, *>) = launchedEffect(arrayOf(key), composer, block)

    fun launchedEffectWithTwoKeys(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) =
        launchedEffect(arrayOf(key1, key2), composer, block)

    fun disposableEffect(key: Any?, effect: Function1<*, *>, composer: Composer) = disposableEffect(arrayOf(key), composer, effect)

    /** The scope rememberCoroutineScope gives (the caller remembers it in a ScopeHolder). */
    fun createEffectScope(composer: Composer): CoroutineScope = androidx.compose.runtime.createCompositionCoroutineScope(composer)

    fun <T> derivedValueOf(calculation: () -> T): State<T> = derivedStateOf(calculation)

    fun <T> collectAsValue(flow: StateFlow<T>, composer: Composer): State<T> =
        collectAsState(flow, flow.value, EmptyCoroutineContext, composer)

    fun runtimeError(message: String): Nothing = throw IllegalStateException("Compose Runtime internal error. $message")
}
