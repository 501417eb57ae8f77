/*
 * Extracts a caller name, call type and score from a lookup page's HTML using regular expressions.
 * A name is required: without one the whole lookup is null, and the other two fields stay null
 * when their text is absent.
 */
package app.pelralor

import app.contacts.text.DialerUi
import java.util.regex.Pattern

object PelralorParser {
    /**
     * Compared against the cleaned name in lowercase, so a page's filler text is never accepted as
     * a name.
     */
    private val placeholderNames = setOf("unknown", "enter caller name", "anrufername zeigen", "find out")

    /**
     * Decodes five HTML entities, then replaces each tag with a space and trims the result.
     */
    private fun stripHtml(raw: String): String {
        val cleaned = raw.replace("&amp;", "&")
        val withQuot = cleaned.replace("&quot;", "\"")
        val withApos = withQuot.replace("&#39;", "'")
        val withLt = withApos.replace("&lt;", "<")
        val text = withLt.replace("&gt;", ">")
        val tagStripped = Pattern.compile("<[^>]+>").matcher(text).replaceAll(" ")
        return tagStripped.trim()
    }

    /**
     * Tries the callerId span, then the h1 heading, then a JSON "name" field; the first pattern
     * that yields an acceptable name wins.
     */
    fun parseLookup(text: String, phoneNumber: String): PelralorLookupResult? {
        val spanPattern = Regex("<span class=\"callerId\">([^<]+)</span>")
        val h1Pattern = Regex("<h1>\\s*([^<]+?)\\s*<span")
        val jsonPattern = Regex("\"name\"\\s*:\\s*\"([^\"]+)\"")

        val callerName = run {
            val patterns = listOf(spanPattern, h1Pattern, jsonPattern)
            val iterator = patterns.iterator()
            var bestName: String? = null
            while (iterator.hasNext()) {
                val match = iterator.next().find(text) ?: continue
                val matchText = match.groupValues.getOrNull(1) ?: continue
                val stripped = stripHtml(matchText).let { cleaned ->
                    val inner = cleaned.trim()
                    if (!inner.isBlank()) {
                        val normalized = DialerUi.normalizeNumber(phoneNumber)
                        val digits = DialerUi.digitsOnly(phoneNumber)
                        // Strips the number in several spellings: with digits "27821234567" the
                        // +27 form is "+27821234567".
                        val withoutNumber = inner
                            .replace(normalized, " ")
                            .replace("+27" + digits.removePrefix("27").removePrefix("0"), " ")
                            .replace(digits, " ")
                        // Removes any leftover number-like run: an optional plus and a digit, then
                        // six or more digits, spaces, dashes or slashes.
                        val noPhone = Pattern.compile("\\+?\\d[\\d\\s\\-/]{6,}").matcher(withoutNumber).replaceAll(" ")
                        val collapsed = Pattern.compile("\\s+").matcher(noPhone).replaceAll(" ")
                        val trimmed = collapsed.trim(' ', '-', '|', ':', '.', ',', '/')
                        // A name must be 2 to 60 characters, not a placeholder, and contain some
                        // character that is neither digit nor whitespace; otherwise the next
                        // pattern is tried.
                        if (trimmed.length < 2 || trimmed.length > 60) null
                        else if (!placeholderNames.contains(trimmed.lowercase()) && trimmed.any { char -> !char.isDigit() && !char.isWhitespace() }) trimmed
                        else null
                    } else null
                } ?: continue
                bestName = stripped
                break
            }
            bestName
        } ?: return null

        // Takes text up to the next tag or line end, then cuts it at "Caller Name" if that
        // follows.
        val typesMatch = Regex("Types of call:\\s*([^<\\n\\r]+)", RegexOption.IGNORE_CASE)
        val callType = typesMatch.find(text)?.let { result ->
            val rawType = stripHtml(result.groupValues[1])
            val end = rawType.indexOf("Caller Name")
            val trimmedType = (if (end != -1) rawType.substring(0, end) else rawType).trim().trim(',', '.')
            if (trimmedType.isBlank()) null else trimmedType
        }

        // One or two digits, clamped to 1..9, so "10" becomes 9 and "0" becomes 1.
        val scoreMatch = Regex("tellows\\s*score[^0-9]*(\\d{1,2})", RegexOption.IGNORE_CASE)
        val score = scoreMatch.find(text)?.let { result ->
            result.groupValues[1].toIntOrNull()?.let { value ->
                value.coerceIn(1, 9)
            }
        }

        return PelralorLookupResult(callerName, callType, score)
    }
}
