package app.contacts.permissions

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Reading an SMS body: one-time codes, money amounts, links and their previews. */
class SmsTextTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun readsCodeAmountAndLinkPreviewFromSmsTexts() {
        // og:title and its doubly escaped text must be decoded once only, leaving "&lt;this&gt;".
        // &quot; is decoded in the description. og:image is read with its attributes in reverse
        // order. Because og:title is present, <title> is ignored.
        server.enqueue(MockResponse().setBody(
            """<html><head><title>Fallback</title>
            <meta property="og:title" content="Don't miss &amp;lt;this&amp;gt;">
            <meta name="description" content='Order &quot;42&quot; is ready'>
            <meta content="https://img.example/a.png" property="og:image"></head></html>"""))
        val url = server.url("/order/42").toString()
        // The full stop after the link must not become part of the URL at 174.
        val sms = "Your parcel is ready, track it at $url."

        assertEquals("489271", SmsParser.extractOtp("Your OTP is 489271. Do not share it."))
        // The balance keeps its space as thousands separator: "R1 200.00".
        assertEquals(MonetaryAmountInfo(AmountKind.PAID, "R34.69", "R1 200.00"),
            SmsParser.parseMonetaryAmount("Paid R34.69 at Shop. Avail bal R1 200.00"))
        // A bare amount after a money word, its currency sign after a space; an e-mail address is no link.
        assertEquals(MonetaryAmountInfo(AmountKind.AMOUNT, "$50.00", null),
            SmsParser.parseMonetaryAmount("Payment confirmed: $50.00 to Shop. Mail john.doe@example.com"))
        assertNull(SmsParser.extractFirstUrl("Payment confirmed: $50.00 to Shop. Mail john.doe@example.com"))
        assertEquals(url, SmsParser.extractFirstUrl(sms))
        val preview = runBlocking { LinkPreviewLoader.load(SmsParser.extractFirstUrl(sms)!!) }
        assertEquals(LinkPreview(url, "Don't miss &lt;this&gt;", "Order \"42\" is ready", "https://img.example/a.png",
            SmsParser.extractDomain(url)), preview)

        val plain = "See you at lunch tomorrow"
        assertNull(SmsParser.extractOtp(plain))
        assertNull(SmsParser.parseMonetaryAmount(plain))
        assertEquals(emptyList<UrlRange>(), SmsParser.findUrls(plain))
    }

    @Test
    fun previewFollowsRedirectsFallsBackToTitleAndFailsSoftly() {
        // The responses are served in order: /start redirects to /final, and /gone gets the 404.
        server.enqueue(MockResponse().setResponseCode(302).setHeader("Location", "/final"))
        server.enqueue(MockResponse().setBody("<title>\n  Final   page </title>"))
        server.enqueue(MockResponse().setResponseCode(404).setBody("<title>Missing</title>"))
        val preview = runBlocking { LinkPreviewLoader.load(server.url("/start").toString()) }
        // The preview keeps the URL it was redirected to, not the one asked for.
        assertEquals(server.url("/final").toString(), preview?.url)
        // The title's line break and runs of spaces collapse to single spaces and are trimmed.
        assertEquals("Final page", preview?.title)
        assertNull(preview?.description)
        // A 404 gives no preview at all, although its body has a title.
        assertNull(runBlocking { LinkPreviewLoader.load(server.url("/gone").toString()) })
    }
}
