package app.settings

/** One of the user's own blocked numbers, as the settings list shows it. */
data class BlockedEntry(val phoneNumber: String, val label: String?)
