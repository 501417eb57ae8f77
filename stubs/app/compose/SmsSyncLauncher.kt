// Stands in for the pointer-input block (a suspend lambda) of Compose foundation's stylus
// handwriting node under an invented name: it belongs to [node]; see pointer.SuspendingPointerInputNode.
package app.compose

class SmsSyncLauncher(val node: Any, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?)
