package app.pelralor

/**
 * As built by the parser, callerName is never blank; callType and pelralorScore are null when the
 * page lacks them.
 */
data class PelralorLookupResult(val callerName: String, val callType: String?, val pelralorScore: Int?)
