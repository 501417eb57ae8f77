// Stands in for kotlinx.coroutines' CHANNEL_DEFAULT_CAPACITY under the invented name
// channels.ChannelDefaults.defaultCapacity: 64 unless the system property
// kotlinx.coroutines.channels.defaultBuffer sets another size.
package channels

object ChannelDefaults {
    /**
     * A non-numeric value silently gives 64 here; kotlinx.coroutines throws for it.
     */
    @JvmField
    val defaultCapacity: Int = System.getProperty("kotlinx.coroutines.channels.defaultBuffer")?.toIntOrNull()
        ?.also { require(it in 1 until Int.MAX_VALUE) { "kotlinx.coroutines.channels.defaultBuffer out of range: $it" } }
        ?: 64
}
