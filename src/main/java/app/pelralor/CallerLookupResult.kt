/*
 * Holds the caller names found for a number and the optional call type.
 */
package app.pelralor

data class CallerLookupResult(val names: List<String>, val pelralorCallType: String?)
