package app.contacts.permissions

import java.net.URI
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Shared SMS/chat utilities for OTP/verification-code detection, classifying
 * monetary amounts (with available balances), extracting links, and pulling
 * primary domains.
 */
object SmsParser {

    // ── verification / OTP EXTRACTION ─────────────────────────────────

    /** "Verification code 1234", "OTP: 888888", "G-123456". */
    private val VERIFICATION_CODE_PATTERN = Pattern.compile(
        "(?i)(?:verification|authenticate|authentication|security|confirm(?:ation)?|login|access)\\s*" +
                "(?:code|otp|pin)?[^\\d]{0,24}(\\d{4,8})",
    )

    /** "OTP is 489271", "one-time passcode: 483915". */
    private val OTP_CODE_PATTERN = Pattern.compile(
        "(?i)(?:code|otp|pin|passcode|one[- ]time(?: password| code)?)[^\\d]{0,20}(\\d{4,8})",
    )

    /** Generic fallback: "is 123456." or "- 482901" (after an OTP/code keyword). */
    private val FALLBACK_CODE_PATTERN =
        Pattern.compile("(?i)(?:is|:|-)\\s*(\\d{4,8})(?:[\\s.!)\\]]|$)")

    /** Codes of the form "G-123456". */
    private val GOOGLE_CODE_PATTERN = Pattern.compile("(?i)\\bG-(\\d{6})\\b")

    /** Gate fallback work to messages that look OTP/security-related. */
    private val CODE_KEYWORD_PATTERN = Pattern.compile("(?i)(?:code|otp|pin|verify|verification|passcode)")

    // ── MONETARY AMOUNT PATTERNS ──────────────────────────────────────

    /** Currency amount with optional ZAR/R/$/£/€/USD/GBP/EUR markers and thousands separators. */
    private val CURRENCY_AMOUNT_PATTERN =
        "(?:(?:R|ZAR|\\$|USD|£|GBP|€|EUR)\\s*(?:\\d{1,3}(?:[,\\s\\u00A0]\\d{3})*(?:\\.\\d{2})?|\\d+(?:\\.\\d{2})?)|(?:\\d{1,3}(?:[,\\s\\u00A0]\\d{3})*(?:\\.\\d{2})?|\\d+(?:\\.\\d{2})?)\\s*(?:R|ZAR|USD|GBP|EUR))"

    /** Balance capture intentionally requires a money token after the keyword. */
    private val BALANCE_PATTERN = Pattern.compile(
        "(?i)(?:available\\s+balance|avail(?:\\.|\\s)?\\s*bal(?:ance)?|acc(?:ount)?\\s*bal(?:ance)?|" +
            "new\\s+bal(?:ance)?|remaining\\s+bal(?:ance)?|(?:^|\\s)bal(?:ance)?(?:\\s*(?:is|:|-))?)" +
            "\\s*($CURRENCY_AMOUNT_PATTERN)",
    )

    /** Common payment/deposit phrasing — "Paid R34.69", "Recieved R423.78". */
    private val AMOUNT_AFTER_PATTERN = Pattern.compile(
        "(?i)(?:paid|payment|pay(?:ment)?|sent|transfer(?:red)?|debited|debit|withdrawn|withdrawal|" +
            "purchase|purchased|charged|charge|spent|deducted|received|credited|credit|deposited|" +
            "deposit|refund(?:ed)?|amt|amount|value|total|cost|fee|donation)" +
            "(?:\\s+(?:of|for))?\\s*($CURRENCY_AMOUNT_PATTERN)",
    )

    /** Inverse phrasing — "R34.69 has been debited", "Amount R50.00 was paid". */
    private val AMOUNT_BEFORE_ACTION_PATTERN = Pattern.compile(
        "(?i)($CURRENCY_AMOUNT_PATTERN)\\s+(?:was|has\\s+been|is)?\\s*" +
            "(?:paid|debited|credited|received|transferred|sent|withdrawn|deposited|deducted|charged)",
    )

    /** Bare currency marker fallback for messages that state a decisive monetary value. */
    private val AMOUNT_WORD_PATTERN = Pattern.compile(
        "(?i)(?<!\\w)($CURRENCY_AMOUNT_PATTERN)\\b",
    )

    /** Gate bare-amount fallback to statement-like financial context. */
    private val MONEY_KEYWORD_PATTERN = Pattern.compile(
        "(?i)(?:paid|payment|sent|transfer|debited|debit|withdrawn|purchase|charged|spent|" +
            "received|credited|deposit|refund|amount|balance|bal(?:ance)?|fee|cost|total|value)",
    )

    /** URL extraction supports explicit schemes and common domain-only links. */
    private val URL_PATTERN = Pattern.compile(
        "(?i)(?<![@\\w/])((?:https?://|www\\.)[^\\s<>()\"'\\\\]+|" +
            "[a-z0-9](?:[a-z0-9-]{0,61}[a-z0-9])?(?:\\.[a-z0-9](?:[a-z0-9-]{0,61}[a-z0-9])?)*\\.[a-z]{2,}(?![\\w.-]*@)" +
            "(?::\\d{1,5})?(?:/[^\\s<>()\"'\\\\]*)?)",
    )

    /** Extract the normalized amount text of group 1 together with its span. */
    private fun parseAmountMatch(matcher: Matcher): AmountMatch? {
        val display = matcher.group(1).orEmpty()
            .trim()
            .replace('\u00A0', ' ')
            .replace("\\s+".toRegex(), " ")
            .trim()
        if (display.isBlank()) return null
        return AmountMatch(display, matcher.start(1), matcher.end(1))
    }

    /** Find the decisive amount, optional balance from the same message. */
    fun parseMonetaryAmount(text: String): MonetaryAmountInfo? {
        if (text.isBlank()) return null
        // Only the first balance phrase is used; later balance mentions are ignored.
        val balance = BALANCE_PATTERN.matcher(text).takeIf { it.find() }?.let(::parseAmountMatch)
        // Phrasing with a verb before the amount is tried first; "amount then verb" runs only when
        // it finds nothing usable.
        val decisive = listOf(AMOUNT_AFTER_PATTERN, AMOUNT_BEFORE_ACTION_PATTERN).firstNotNullOfOrNull { pattern ->
            val matcher = pattern.matcher(text)
            // Walks every match of this pattern, not just the first, so a balance overlap can be
            // skipped.
            generateSequence { if (matcher.find()) matcher else null }
                .mapNotNull(::parseAmountMatch)
                .firstOrNull { match ->
                    // Skip amounts that overlap the balance span.
                    balance == null || match.start >= balance.end || balance.start >= match.end
                }
        } ?: balance?.let {
            // When no payment phrasing is found but a balance is, the balance itself becomes the
            // result, with no separate balance.
            return MonetaryAmountInfo(AmountKind.BALANCE, it.display, null)
        } ?: run {
            // The bare amount fallback only runs if some money keyword appears, so digits alone
            // never count as an amount.
            val decisive = if (!MONEY_KEYWORD_PATTERN.matcher(text).find()) null else {
                val matcher = AMOUNT_WORD_PATTERN.matcher(text)
                generateSequence { if (matcher.find()) matcher else null }
                    .mapNotNull(::parseAmountMatch)
                    .firstOrNull { match ->
                        balance == null || match.start >= balance.end || balance.start >= match.end
                    }
            }
            // A bare amount is labelled AMOUNT; without any match the whole result is null.
            return decisive?.let { MonetaryAmountInfo(AmountKind.AMOUNT, it.display, null) }
        }

        val decisiveAmount = decisive.display
        val balanceDisplay =
            balance?.display?.takeIf {
                // A balance that shares the span or numeric value of the decisive amount is
                // dropped, so it is not shown twice.
                val sameSpan = balance.start == decisive.start && balance.end == decisive.end
                !sameSpan && normalizeAmount(it) != normalizeAmount(decisiveAmount)
            }
        // The kind is read from up to 48 characters before the amount; the check order makes
        // "refund" beat "received", which beats "paid".
        val prefix = text.substring(maxOf(0, decisive.start - 48), decisive.start).lowercase(Locale.ROOT)
        val kind = when {
            prefix.contains("refund") -> AmountKind.REFUND
            prefix.contains("received") || prefix.contains("credited") || prefix.contains("deposit") -> AmountKind.RECEIVED
            prefix.contains("paid") || prefix.contains("debited") || prefix.contains("sent") ||
                prefix.contains("withdrawn") || prefix.contains("purchase") || prefix.contains("charged") ||
                prefix.contains("spent") || prefix.contains("deducted") -> AmountKind.PAID
            else -> AmountKind.AMOUNT
        }
        return MonetaryAmountInfo(kind, decisiveAmount, balanceDisplay)
    }

    /**
     * Keeps digits and dots only: "R1,234.50" and "1 234.50 ZAR" both give "1234.50".
     */
    private fun normalizeAmount(value: String): String = value.filter { it.isDigit() || it == '.' }

    /** Extract an OTP / verification code from message body text. */
    fun extractOtp(text: String): String? {
        if (text.isBlank()) return null

        // The "G-123456" form is checked first because it is the most specific.
        GOOGLE_CODE_PATTERN.matcher(text).takeIf { it.find() }
            ?.let { return it.group(1) }

        listOf(VERIFICATION_CODE_PATTERN, OTP_CODE_PATTERN).forEach { pattern ->
            val matcher = pattern.matcher(text)
            if (matcher.find()) {
                // Returns on the first pattern that matches, even if a later pattern would find a
                // different code.
                return matcher.group(1)
                    ?.filter { it.isDigit() }
            }
        }

        // The loose fallback needs a code keyword somewhere in the text, so it does not pull
        // numbers from ordinary messages.
        if (CODE_KEYWORD_PATTERN.matcher(text).find()) {
            FALLBACK_CODE_PATTERN.matcher(text).takeIf { it.find() }
                ?.let { return it.group(1) }
        }

        return null
    }

    /** Find normalized link ranges in the text. */
    fun findUrls(text: String): List<UrlRange> {
        if (text.isBlank()) return emptyList()
        val matcher = URL_PATTERN.matcher(text)
        return buildList {
            while (matcher.find()) {
                // Matches that normalise to null are skipped, while the other ranges keep their
                // positions in the source text.
                val normalized = normalizeUrl(matcher.group(1)) ?: continue
                // The range covers the raw match, which may include trailing punctuation that
                // normalizeUrl trims from url.
                add(UrlRange(matcher.start(1), matcher.end(1), normalized))
            }
        }
    }

    /** Return only the first normalized URL in the text. */
    fun extractFirstUrl(text: String): String? {
        if (text.isBlank()) return null
        val matcher = URL_PATTERN.matcher(text)
        // The insertion-ordered set keeps the first URL in the order it appears in the text.
        val urls = linkedSetOf<String>()
        while (matcher.find()) {
            normalizeUrl(matcher.group(1))?.let { urls.add(it) }
        }
        return urls.firstOrNull()
    }

    /** Extract a compact domain label from a URL. */
    fun extractDomain(url: String): String =
        runCatching {
            // On failure, or with no host, the input is returned unchanged, or an empty host
            // becomes "".
            val normalized = normalizeUrl(url) ?: return@runCatching url
            val host = URI(normalized).host.orEmpty().removePrefix("www.")
            host
        }.getOrDefault(url)

    private fun normalizeUrl(url: String?): String? {
        if (url.isNullOrBlank()) return null
        // Trailing sentence punctuation is removed, so "see example.com." gives "example.com".
        val trimmed = url.trim().trimEnd('.', ',', ';', ')', ']', '>', '"', '\'')
        if (trimmed.isBlank()) return null
        return if (trimmed.startsWith("http://", ignoreCase = true) ||
            trimmed.startsWith("https://", ignoreCase = true)
        ) {
            trimmed
        } else {
            "https://$trimmed"
        }
    }
}
