// Stands in for kotlinx.coroutines' ExecutorCoroutineDispatcherImpl under the invented name
// dispatch.ExecutorDispatcher: the real dispatcher over the executor (Executor.asCoroutineDispatcher).
package dispatch

import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

fun ExecutorDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()
