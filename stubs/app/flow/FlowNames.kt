// Stands in for kotlinx.coroutines' MutableStateFlow, its factory and Flow under invented names in
// package app.flow (DataStore's cached state in the merged app/signin class).
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

typealias AtomicState = MutableStateFlow<Any?>

typealias ValueStream = Flow<Any?>

object AtomicStates {
    fun create(initial: Any?): AtomicState = MutableStateFlow(initial)
}
