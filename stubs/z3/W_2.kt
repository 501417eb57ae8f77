// Stands in for R8's name of the kotlinx.coroutines job whose member l(cause) is the
// (Throwable) -> Unit target of app/ui/ActionDispatcher's last branch: a real CompletableJob (by
// delegation) that l completes with the failure.
package z3

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
class W_2(job: CompletableJob = Job()) : CompletableJob by job {
    fun l(cause: Throwable) {
        completeExceptionally(cause)
    }
}
