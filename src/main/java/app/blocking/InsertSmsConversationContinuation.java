/*
 * Suspension frame for SmsThreadRepository.insertSmsConversation. On resume it marks the label and
 * re-enters the insert with this frame, passing zero and nulls for the explicit arguments.
 */
package app.blocking;

import core.Result;

import intrinsics.CoroutineSingletons;

public final class InsertSmsConversationContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final SmsThreadRepository repository;

    public InsertSmsConversationContinuation(SmsThreadRepository contactsRepository, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = contactsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object insertSmsConversation = this.repository.insertSmsConversation(0L, null, null, null, this);
        // While the insert is still suspended, the marker goes back as it is. A finished value is
        // returned boxed in a Result.
        return insertSmsConversation == CoroutineSingletons.COROUTINE_SUSPENDED ? insertSmsConversation : new Result(insertSmsConversation);
    }
}
