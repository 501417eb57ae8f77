// Stands in for Play services' remote call (a request run on a connected client, its result set on
// a task) under an invented name.
package app.remote

interface RemoteTask {
    fun transact(client: Any?, completion: Any?)
}
