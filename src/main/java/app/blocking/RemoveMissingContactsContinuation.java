/*
 * Suspension frame used when resuming ContactsRepository.importContacts. It carries a contacts set
 * and a repository reference across the suspension, along with the value it resumes with and its
 * label.
 */
package app.blocking;

import java.util.Set;

public final class RemoveMissingContactsContinuation extends internal.ContinuationImpl {
    public Set contacts;
    public final ContactsRepository repository;
    /**
     * This is a slot kept alongside the final repository field, which is the one the resume call
     * is made on.
     */
    public ContactsRepository repo;
    public Object result;
    public int label;

    public RemoveMissingContactsContinuation(ContactsRepository contactsRepository, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = contactsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // importContacts replaces the contacts table with the device's rows, which removes the
        // missing ones.
        this.label |= Integer.MIN_VALUE;
        return this.repository.importContacts(this);
    }
}
