package app.pelralor

import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The caller-name web lookup: fetches a number's pelralor page with OkHttp; PelralorParser reads
 * it.
 */
class CallerWebLookupService {
    /**
     * One client per service, so calls share its connection pool; each phase of a stalled lookup
     * gives up after 10 seconds.
     */
    private val client = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .build()

    /** The caller name found for [phoneNumber] (none when the page has no usable name) and its call types. */
    suspend fun lookup(phoneNumber: String): CallerLookupResult = fetchName(phoneNumber, this)

    companion object {
        /** The page at [url]; null when there is no page (HTTP 404), other HTTP failures throw. */
        @JvmStatic
        fun fetchHtml(service: CallerWebLookupService, url: String): String? {
            val request = Request.Builder().url(url).header("Accept", "text/html").build()
            // use closes the response on every path, including the 404 return and the thrown
            // error.
            service.client.newCall(request).execute().use { response ->
                if (response.code == 404) return null
                if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
                // A response with no body also gives null, the same as no page.
                return response.body?.string()
            }
        }
    }
}
