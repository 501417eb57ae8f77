// Stands in for Compose runtime's Updater (node property setter used by compiled layout calls).
// Values are applied to the node on every pass; the node turns them into view state at endNode.
package androidx.compose.runtime

/**
 * Unlike Compose, set and update never skip an unchanged value.
 */
class Updater<T>(val composer: Composer) {
    fun <V> set(value: V, block: T.(V) -> Unit) = composer.apply(value, block)

    fun <V> update(value: V, block: T.(V) -> Unit) = composer.apply(value, block)
}
