/*
 * Pairs the server's current name with the proposed replacement name.
 */
package app.callblock

data class ServerNameOverwritePrompt(
    val serverName: String,
    val newName: String,
)
