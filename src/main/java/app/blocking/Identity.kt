/*
 * Holds a display name and photo URI, either of which may be absent.
 */
package app.blocking

internal data class Identity(val displayName: String?, val photoUri: String?)
