/*
 * A zero-argument function that returns null on every call, shared as DEFAULT.
 */
package app.defaults

class NullResultFunction : () -> Any? {
    override operator fun invoke(): Any? = null
    companion object { val DEFAULT = NullResultFunction() }
}
