// Stand-in: invented names for kotlinx.coroutines.flow's MutableStateFlow (type and factory) and
// its ReadonlyStateFlow (ConversationState, a read-only view of a state flow); each is or hands
// on to the real one.
@file:OptIn(ExperimentalForInheritanceCoroutinesApi::class)

package core

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

@Suppress("FunctionName")
fun <T> MutableStateFlow(value: T): MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow(value)

class ConversationState<T>(flow: StateFlow<T>) : StateFlow<T> by flow
