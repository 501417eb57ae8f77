/*
 * Saved frame for SmsThreadRepository.loadMessages, holding a timestamp, the repository, the
 * resumed value and the label. Resuming re-enters loadMessages with 0L as its long argument and
 * this frame.
 */
package app.blocking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadMessagesContinuation extends ContinuationImpl {
    public final SmsThreadRepository owner;
    public long timestamp;
    public SmsThreadRepository cachedOwner;
    public Object result;
    public int label;
    public LoadMessagesContinuation(SmsThreadRepository owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadMessages(0L, this);
    }
}
