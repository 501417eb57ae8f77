/*
 * A SyncAction variant that carries only a name.
 */
package app.blocking

data class LocalOnly(val name: String) : SyncAction()
