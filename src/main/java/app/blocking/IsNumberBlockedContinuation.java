/*
 * Suspension frame for ContactBlockRepository.isNumberBlocked. It keeps number and normalizedPhone
 * across the suspension and returns the call's value without wrapping it in a Result.
 */
package app.blocking;

public final class IsNumberBlockedContinuation extends internal.ContinuationImpl {
    public int label;
    public String normalizedPhone;
    public String number;
    public Object result;
    public final ContactBlockRepository repository;

    public IsNumberBlockedContinuation(ContactBlockRepository contactBlockRepository, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = contactBlockRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.isNumberBlocked(null, this);
    }
}
