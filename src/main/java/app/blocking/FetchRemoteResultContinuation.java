/*
 * Saved frame for ContactBlockRepository.fetchRemoteResult. On resumption it stores the incoming
 * value, sets the high bit of label and calls back into the repository.
 */
package app.blocking;

import core.Result;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FetchRemoteResultContinuation extends ContinuationImpl {
    public final ContactBlockRepository repository;
    public Object value;
    public int label;
    public FetchRemoteResultContinuation(ContactBlockRepository contactBlockRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = contactBlockRepository;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are passed as null. A completed value is wrapped in core.Result,
        // while the suspension marker is returned as is.
        Object objFetchRemoteResult = this.repository.fetchRemoteResult(null, null, this);
        if (objFetchRemoteResult == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return objFetchRemoteResult;
        }
        return new Result(objFetchRemoteResult);
    }
}
