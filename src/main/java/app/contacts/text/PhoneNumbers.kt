package app.contacts.text

/** The digits of a number, nothing else. */
fun digitsOnly(number: String?): String = number.orEmpty().filter { it.isDigit() }

/** Keeps what a dialer can dial: digits, a leading plus, star and hash. */
fun stripToDialable(number: String?): String {
	val trimmed = number.orEmpty().trim()
	val kept = trimmed.filter { it.isDigit() || it == '*' || it == '#' }
	return if (trimmed.startsWith("+")) "+$kept" else kept
}

/** National form of a South African number: "+27 82 …" and "0027 82 …" become "082…"; others are their digits. */
fun normalizeNumber(number: String?): String {
	val digits = digitsOnly(number).removePrefix("00")
	return if (digits.startsWith("27") && digits.length == 11) "0" + digits.substring(2) else digits
}

fun normalizeLocalNumber(number: String?): String = normalizeNumber(number)

fun normalizePhoneNumber(number: String?): String = stripToDialable(number)

/** Two numbers are one when their national forms match, or their last nine digits do. */
fun numbersEquivalent(first: String?, second: String?): Boolean {
	val a = normalizeNumber(first)
	val b = normalizeNumber(second)
	if (a.isEmpty() || b.isEmpty()) return false
	return a == b || (a.length >= 9 && b.length >= 9 && a.takeLast(9) == b.takeLast(9))
}

/** A search query matches a number when its digits appear in the number's digits. */
fun matchesNumber(query: String?, number: String?): Boolean {
	val digits = digitsOnly(query)
	return digits.isNotEmpty() && (digitsOnly(number).contains(digits) || normalizeNumber(number).contains(normalizeNumber(query)))
}
