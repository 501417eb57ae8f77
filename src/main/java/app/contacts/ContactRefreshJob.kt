package app.contacts

/**
 * Scrolls [listState] to the item at [index].
 */
class ScrollToIndexJob(
    val listState: s.v_2,
    val index: Int,
) : suspend (z3.u_2) -> Unit {
    /**
     * The scope is not used; the scroll runs in the coroutine that calls this job.
     */
    override suspend fun invoke(scope: z3.u_2) {
        s.v_2.i(listState, index)
    }
}
