/*
 * Turns a phone number into local-format digits, fetches that number's lookup page and parses it;
 * any fetch or parse failure returns null.
 */
package app.pelralor

import app.contacts.text.DialerUi

internal fun fetchPage(phoneNumber: String, source: CallerWebLookupService): PelralorLookupResult? {
    val rawDigits = DialerUi.digitsOnly(phoneNumber)
    // A leading 27 is swapped for 0: "27821234567" becomes "0821234567".
    val sanitizedDigits = if (rawDigits.startsWith("27") && rawDigits.length >= 10) {
        "0" + rawDigits.drop(2)
    } else if (rawDigits.startsWith("0")) {
        rawDigits
    } else {
        rawDigits
    }
    // The base address can be overridden by a system property.
    val url = System.getProperty("lannedor.pelralor.url", "https://www.pelralor.co.za") + "/num/$sanitizedDigits"
    return try {
        val html: String? = CallerWebLookupService.fetchHtml(source, url)
        if (html != null) PelralorParser.parseLookup(html, phoneNumber) else null
    } catch (e: Throwable) {
        null
    }
}
