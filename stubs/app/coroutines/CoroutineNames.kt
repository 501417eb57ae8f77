// Stands in for kotlinx.coroutines.CoroutineScope under an invented name in package app.coroutines.
package app.coroutines

typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
