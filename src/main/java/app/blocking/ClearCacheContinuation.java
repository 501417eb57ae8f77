/*
 * Saved frame for SmsThreadRepository.clearCache. It keeps the resumed value, the label and the
 * mutex and repository locals across a suspension. invokeSuspend re-enters clearCache with this
 * same object.
 */
package app.blocking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import sync.Mutex;

public final class ClearCacheContinuation extends ContinuationImpl {
    public final SmsThreadRepository owner;
    public SmsThreadRepository cachedOwner;
    public Object result;
    public int label;
    public Mutex mutex;
    public ClearCacheContinuation(SmsThreadRepository owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.clearCache(this);
    }
}
