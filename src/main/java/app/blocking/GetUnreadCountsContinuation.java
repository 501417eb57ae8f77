/*
 * Saved frame for SmsThreadRepository.getUnreadCounts, with the resumed value, the label and a
 * repository local. Resuming stores the value, sets the high bit of label and calls
 * getUnreadCounts again with this frame.
 */
package app.blocking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetUnreadCountsContinuation extends ContinuationImpl {
    public final SmsThreadRepository owner;
    public Object result;
    public SmsThreadRepository cachedOwner;
    public int label;
    public GetUnreadCountsContinuation(SmsThreadRepository owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getUnreadCounts(this);
    }
}
