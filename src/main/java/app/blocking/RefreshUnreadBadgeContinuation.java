/*
 * Suspension frame for SmsThreadRepository.refreshUnreadBadge. It keeps a repository reference,
 * the thread list and an index across suspensions, and re-enters the refresh on its repository
 * when resumed.
 */
package app.blocking;

import java.util.List;

public final class RefreshUnreadBadgeContinuation extends internal.ContinuationImpl {
    public int index;
    public final SmsThreadRepository repository;
    /**
     * This is separate from the final repository field, which is the one the resume call is made
     * on.
     */
    public SmsThreadRepository repo;
    public List threads;
    public Object result;
    public int label;

    public RefreshUnreadBadgeContinuation(SmsThreadRepository smsThreadRepository, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = smsThreadRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.refreshUnreadBadge(this);
    }
}
