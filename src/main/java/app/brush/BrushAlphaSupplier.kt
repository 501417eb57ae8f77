/*
 * Supplies either a brush spec's alpha or the whole spec, chosen by kind.
 */
package app.brush

internal class BrushAlphaSupplier(
    private val style: BrushSpec,
    private val kind: Int
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Only kind 0 yields the alpha; every other value, negatives included, returns the spec.
        0 -> style.alpha
        else -> style
    }
}
