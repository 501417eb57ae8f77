package app.contacts.text

/**
 * Dialer screen pieces and phone-number text helpers. Only the number helpers the caller-name
 * lookup uses are written so far.
 */
object DialerUi {
    /** The digits of [number], e.g. "+27 (82) 123-4567" gives "27821234567". */
    @JvmStatic
    fun digitsOnly(number: String): String = number.filter { it.isDigit() }

    /** [number] with only its digits and a leading plus kept, e.g. "+27 82 123 4567" gives "+27821234567". */
    @JvmStatic
    fun normalizeNumber(number: String): String {
        val trimmed = number.trim()
        val digits = digitsOnly(trimmed)
        return if (trimmed.startsWith("+")) "+$digits" else digits
    }
}
