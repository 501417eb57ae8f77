/*
 * Suspension frame for CallLogDataSource.fetchContacts. It keeps the value it resumes with and its
 * label, then re-enters fetchContacts on its data source.
 */
package app.blocking;

import core.Result;

import intrinsics.CoroutineSingletons;

public final class FetchContactsContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final CallLogDataSource dataSource;

    public FetchContactsContinuation(CallLogDataSource callLogDataSource, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.dataSource = callLogDataSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchContacts = this.dataSource.fetchContacts(this);
        // The suspended marker is passed through unchanged. Any other value is wrapped in a Result
        // before it goes back to the resumed caller.
        return fetchContacts == CoroutineSingletons.COROUTINE_SUSPENDED ? fetchContacts : new Result(fetchContacts);
    }
}
