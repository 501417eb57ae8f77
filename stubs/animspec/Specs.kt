// Stands in for Compose animation's spring() spec under an invented name (carried, not animated).
package animspec

class SpringSpec(val dampingRatio: Float, val stiffness: Float, val visibilityThreshold: Any?)

object Specs {
    /** spring$default(stiffness, visibilityThreshold) with the default damping ratio (1). */
    @Suppress("UNUSED_PARAMETER")
    fun spring(stiffness: Float, visibilityThreshold: Any?, mask: Int): SpringSpec = SpringSpec(1f, stiffness, visibilityThreshold)
}
