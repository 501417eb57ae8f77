package app.contacts.text

/** Shared dialer helpers called as DialerUi members. */
object DialerUi {
	@JvmStatic fun digitsOnly(number: String?): String = app.contacts.text.digitsOnly(number)
	@JvmStatic fun stripToDialable(number: String?): String = app.contacts.text.stripToDialable(number)
	@JvmStatic fun normalizeNumber(number: String?): String = app.contacts.text.normalizeNumber(number)
	@JvmStatic fun numbersEquivalent(first: String?, second: String?): Boolean = app.contacts.text.numbersEquivalent(first, second)
	@JvmStatic fun numbersMatch(first: String?, second: String?): Boolean = app.contacts.text.numbersEquivalent(first, second)
	@JvmStatic fun matchesNumber(query: String?, number: String?): Boolean = app.contacts.text.matchesNumber(query, number)
}
