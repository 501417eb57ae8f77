/*
 * Kind 0 (IS_NULL) tests its argument for null; any other kind returns FallbackFunction.DEFAULT's
 * result.
 */
package app.sequence

import app.fallback.FallbackFunction

internal class NullPredicate(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) { 0 -> p1 == null; else -> FallbackFunction.DEFAULT.invoke() }
    companion object { val IS_NULL = NullPredicate(0) }
}
