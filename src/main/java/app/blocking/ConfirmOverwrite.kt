/*
 * A SyncAction variant that carries a server-side name and a new name.
 */
package app.blocking

data class ConfirmOverwrite(
    val serverName: String,
    val newName: String,
) : SyncAction()
