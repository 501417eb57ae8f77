// Stands in for an R8-merged stdlib lambda class whose other cases are unknown; it answers null (`{ null }`).
package app.fallback

class FallbackFunction private constructor() : () -> Any? {
    override fun invoke(): Any? = null

    companion object {
        @JvmField val DEFAULT = FallbackFunction()
    }
}
