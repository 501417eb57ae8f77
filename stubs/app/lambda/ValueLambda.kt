// Stands in for an R8-merged stdlib lambda class (`{ value }`, e.g. generateSequence's seed); kind is R8's case number.
package app.lambda

/**
 * kind is ignored here, where R8's merged lambda picks its body by it.
 */
class ValueLambda(private val value: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = value
}
