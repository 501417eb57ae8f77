package app.contacts.permissions

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request

/** Fetches a link's page with the shared client and reads its preview from the page's meta tags. */
object LinkPreviewLoader {
	suspend fun load(url: String): LinkPreview? = withContext(Dispatchers.IO) {
		try {
			HtmlMetaExtractor.httpClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
				val html = response.body?.string()
				if (!response.isSuccessful || html == null) return@use null
				val finalUrl = response.request.url.toString()
				LinkPreview(
					url = finalUrl,
					title = HtmlMetaExtractor.extractMetaContent(html, "og:title") ?: HtmlMetaExtractor.extractTitle(html),
					description = HtmlMetaExtractor.extractMetaContent(html, "og:description")
						?: HtmlMetaExtractor.extractMetaContent(html, "description"),
					imageUrl = HtmlMetaExtractor.extractMetaContent(html, "og:image"),
					domain = SmsParser.extractDomain(finalUrl),
				)
			}
		} catch (e: IOException) {
			null
		} catch (e: IllegalArgumentException) {
			null
		}
	}
}
