package app.contacts.permissions

/** Character range of a URL found in text. [end] is exclusive. */
data class UrlRange(
    val start: Int,
    val end: Int,
    val url: String,
)
