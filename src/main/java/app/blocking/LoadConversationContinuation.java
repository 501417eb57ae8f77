/*
 * Saved frame for SmsThreadRepository.loadConversation, carrying a timestamp, a LinkedHashMap of
 * entries, the repository and the label between suspensions.
 */
package app.blocking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.LinkedHashMap;

public final class LoadConversationContinuation extends ContinuationImpl {
    public final SmsThreadRepository owner;
    public long timestamp;
    public Object result;
    public SmsThreadRepository cachedOwner;
    public LinkedHashMap entries;
    public int label;
    public LoadConversationContinuation(SmsThreadRepository owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The long argument is passed as 0L, with this frame as the continuation, and whatever
        // loadConversation returns is passed straight back.
        return this.owner.loadConversation(0L, this);
    }
}
