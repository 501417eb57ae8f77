/*
 * Saved frame for SmsThreadRepository.getCachedThreads, holding the resumed value, the label and
 * the mutex and repository locals. invokeSuspend stores the value, sets the high bit of label and
 * re-enters getCachedThreads with itself.
 */
package app.blocking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sync.Mutex;

public final class GetCachedThreadsContinuation extends ContinuationImpl {
    public final SmsThreadRepository owner;
    public SmsThreadRepository cachedOwner;
    public Object result;
    public int label;
    public Mutex mutex;
    public GetCachedThreadsContinuation(SmsThreadRepository owner2, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner2;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getCachedThreads(this);
    }
}
