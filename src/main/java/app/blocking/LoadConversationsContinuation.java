/*
 * Saved frame for SmsThreadRepository.loadConversations, keeping two LinkedHashMaps (entries and
 * pending) plus the repository, the resumed value and the label across suspensions. invokeSuspend
 * stores the value, sets the high bit of label and re-enters loadConversations with itself.
 */
package app.blocking;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.LinkedHashMap;

public final class LoadConversationsContinuation extends ContinuationImpl {
    public final SmsThreadRepository owner;
    public Object result;
    public SmsThreadRepository cachedOwner;
    public LinkedHashMap entries;
    public LinkedHashMap pending;
    public int label;
    public LoadConversationsContinuation(SmsThreadRepository owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadConversations(this);
    }
}
