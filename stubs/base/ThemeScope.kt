// Stands in for kotlin.Unit under an invented name: ThemeScope.instance is the real Unit; the type
// itself only appears as a type argument of unchecked casts.
package base

object ThemeScope {
    @JvmField
    val instance: Unit = Unit
}
