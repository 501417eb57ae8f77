/*
 * A SyncAction variant that carries only a name.
 */
package app.blocking

data class Upload(val name: String) : SyncAction()
