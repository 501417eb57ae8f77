package app.contacts.permissions

import O3.w_2
import O3.x_2
import P3.b_2
import java.util.concurrent.TimeUnit

/** Simple Open Graph / HTML title extractor with a shared HTTP client. */
internal object HtmlMetaExtractor {
	// Timeouts of 5 and 8 seconds; redirects are followed.
	@JvmField
	val httpClient = x_2(w_2().apply {
		// The shared client takes 5 and 8 second timeouts; which timeout each value sets is
		// defined by the w_2 builder.
		r = b_2.b(5L, TimeUnit.SECONDS)
		s = b_2.b(8L, TimeUnit.SECONDS)
		// Redirects are followed, so the final page after a redirect is the one parsed.
		h = true
	})

	fun extractTitle(html: String): String? {
		// The (?is) flags let the title span lines and match any case; the lazy group stops at the
		// first closing tag.
		val regex = """(?is)<title[^>]*>(.*?)</title>""".toRegex()
		val m = regex.find(html) ?: return null
		// Blank titles become null, so callers get either text or null, never an empty string.
		return unescapeHtml(m.groupValues[1].trim()).takeIf { it.isNotBlank() }
	}

	/**
	 * The property is inserted into the regex unescaped, so a name with regex characters such as a
	 * dot matches more loosely.
	 */
	fun extractMetaContent(html: String, property: String): String? {
		// Support variations:
		// <meta property="og:image" content="..."/>
		// name="og:image"
		val patterns = listOf(
			"""(?is)<meta[^>]+property=["']$property["'][^>]+content=(?:"([^"]*)"|'([^']*)')""",
			"""(?is)<meta[^>]+content=(?:"([^"]*)"|'([^']*)')[^>]+property=["']$property["']""",
			"""(?is)<meta[^>]+name=["']$property["'][^>]+content=(?:"([^"]*)"|'([^']*)')""",
			"""(?is)<meta[^>]+content=(?:"([^"]*)"|'([^']*)')[^>]+name=["']$property["']"""
		)
		// The order matters: property attributes win over name attributes, and the first pattern
		// that matches returns.
		for (p in patterns) {
			val m = p.toRegex().find(html)
			if (m != null) {
				return unescapeHtml((m.groupValues[1] + m.groupValues[2]).trim()).takeIf { it.isNotBlank() }
			}
		}
		return null
	}

	/**
	 * "&amp;" is decoded last, so "&amp;lt;" stays "&lt;". Runs of whitespace collapse to single
	 * spaces.
	 */
	private fun unescapeHtml(s: String): String = s
		.replace("&quot;", "\"")
		.replace("&#39;", "'")
		.replace("&lt;", "<")
		.replace("&gt;", ">")
		.replace("&amp;", "&")
		.replace("\\s+".toRegex(), " ")
		.trim()
}
