// Stands in for kotlin.text's isBlank under an invented name.
package strings

object TextChecks {
    fun isBlank(text: CharSequence): Boolean = text.isBlank()
}
