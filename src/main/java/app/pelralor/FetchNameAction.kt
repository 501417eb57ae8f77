/*
 * Runs the blocking page fetch on the IO dispatcher and wraps the parsed name, if any, in a list
 * with the call type.
 */
package app.pelralor

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fetchName(phoneNumber: String, source: CallerWebLookupService): CallerLookupResult {
    val result = withContext(Dispatchers.IO) { fetchPage(phoneNumber, source) }
    val name = result?.callerName
    // A missing result or name yields an empty list and a null call type.
    val names = if (name != null) {
        listOf(name)
    } else {
        emptyList()
    }
    return CallerLookupResult(names, result?.callType)
}
