// Stands in for kotlinx.coroutines' CoroutineDispatcher under the invented name dispatch.Dispatcher:
// the real class.
package dispatch

typealias Dispatcher = kotlinx.coroutines.CoroutineDispatcher
