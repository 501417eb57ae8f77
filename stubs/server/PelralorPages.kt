// Stand-in for the caller-name web pages at https://www.pelralor.co.za/num/<digits>: a local
// MockWebServer serving each number's page, in the HTML shape app.pelralor.PelralorParser reads,
// from its own small in-memory table.
package server

import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

/**
 * GET /num/<digits> gives the number's page: caller name, types of call and a 1–9 score for a
 * known number, an "Unknown" caller without ratings otherwise. Other paths give 404.
 */
class PelralorPages {
    private class Entry(val name: String, val callTypes: List<String>, val score: Int)

    private val server = MockWebServer()
    private val entries = ConcurrentHashMap<String, Entry>()

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.pathSegments
                if (request.method != "GET" || path.size != 2 || path[0] != "num" || path[1].isEmpty() || !path[1].all { it.isDigit() }) {
                    return MockResponse().setResponseCode(404).setBody("<html><body><h1>Page not found</h1></body></html>")
                }
                return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page(path[1]))
            }
        }
    }

    /** Starts the pages on a free local port and gives their base URL (for `lannedor.pelralor.url`). */
    fun start(): String {
        server.start()
        return server.url("/").toString().trimEnd('/')
    }

    fun shutdown() = server.shutdown()

    /** Adds a rated number in its local digits, e.g. "0821234567"; score 1 (trusted) to 9 (dangerous). */
    fun addNumber(digits: String, name: String, callTypes: List<String>, score: Int) {
        require(score in 1..9) { "score must be 1 to 9" }
        entries[digits] = Entry(name, callTypes, score)
    }

    private fun page(digits: String): String {
        val entry = entries[digits]
        val details = if (entry == null) {
            """<div class="caller"><span class="callerId">Unknown</span></div>
<p>No ratings for this number yet.</p>"""
        } else {
            """<div class="caller"><span class="callerId">${escape(entry.name)}</span></div>
<p>Types of call: ${escape(entry.callTypes.joinToString(", "))}</p>
<p>Caller Name: ${escape(entry.name)}</p>
<div class="score">tellows score: ${entry.score}</div>"""
        }
        return """<!DOCTYPE html>
<html><head><meta charset="utf-8"><title>$digits - pelralor</title></head>
<body>
<h1>$digits <span class="country">South Africa</span></h1>
$details
</body></html>"""
    }

    private fun escape(text: String) = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&#39;")
}
