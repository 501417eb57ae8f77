package app.contacts

/**
 * Scrolls [listState] to the item at [index].
 */
class ScrollToIndexJob(
    val listState: s.v_2,
    val index: Int,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    /**
     * The scope is not used; the scroll runs in the coroutine that calls this job.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        s.v_2.i(listState, index)
    }
}
