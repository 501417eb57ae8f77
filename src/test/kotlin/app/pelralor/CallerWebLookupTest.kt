package app.pelralor

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import server.PelralorPages

/** The caller-name web lookup: the number's page is fetched and its caller name and call types read. */
class CallerWebLookupTest {
    private val pages = PelralorPages()

    @After
    fun stop() {
        // Clears the URL property so a later test in the same JVM does not reach this test's
        // stopped pages.
        System.clearProperty("lannedor.pelralor.url")
        pages.shutdown()
    }

    @Test
    fun knownNumberGivesNameAndCallTypesUnknownGivesNone() = runBlocking {
        pages.addNumber("0821234567", "Acme Debt Recovery", listOf("Debt collector", "Aggressive"), 8)
        // The pages must hold the number before they start, and the property is set before the
        // lookup service is built.
        System.setProperty("lannedor.pelralor.url", pages.start())
        val lookup = CallerWebLookupService()

        // The international form with spaces finds the stored local number, and the call types
        // come back joined with ", ".
        assertEquals(CallerLookupResult(listOf("Acme Debt Recovery"), "Debt collector, Aggressive"),
            lookup.lookup("+27 82 123 4567"))
        assertEquals(CallerLookupResult(emptyList(), null), lookup.lookup("011 555 0000"))
    }
}
