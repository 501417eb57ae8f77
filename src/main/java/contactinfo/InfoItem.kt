package contactinfo

/** One entry of an info card (ContactScreens.InfoCard): a title, and a message shown when expanded. */
data class InfoItem(val title: String, val message: String)
