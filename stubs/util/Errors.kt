// Stands in for Compose's throwIllegalStateException helper under the invented name util.Errors.
package util

object Errors {
    @JvmStatic
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
