/*
 * Suspension frame for ContactsRepository.loadContact. It re-enters loadContact with id 0 and
 * itself when resumed.
 */
package app.blocking;

import core.Result;

import intrinsics.CoroutineSingletons;

public final class LoadContactContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ContactsRepository repository;

    public LoadContactContinuation(ContactsRepository contactsRepository, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = contactsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object contact = this.repository.loadContact(0L, this);
        // Values other than the suspended marker are boxed in a Result, matching what the resumed
        // caller receives.
        return contact == CoroutineSingletons.COROUTINE_SUSPENDED ? contact : new Result(contact);
    }
}
