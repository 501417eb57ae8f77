package contactinfo

/** Link text helpers of the link cards (ContactScreens.LinkCard). */
object LinkUtils {
    /**
     * The url as a card shows it: without its scheme, a leading "www." and a trailing slash, e.g.
     * "https://www.example.com/a/" gives "example.com/a".
     */
    fun displayText(url: String): String =
        url.trim().substringAfter("://").removePrefix("www.").removeSuffix("/")
}
