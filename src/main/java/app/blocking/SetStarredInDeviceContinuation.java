/*
 * Suspension frame for ContactsRepository.setStarred. Unlike most frames here, it passes its
 * stored phone and starred values back in and does not pass nulls. phone and starred must already
 * be filled in before the frame is resumed.
 */
package app.blocking;

public final class SetStarredInDeviceContinuation extends internal.ContinuationImpl {
    public String phone;
    public final ContactsRepository repository;
    public ContactsRepository repo;
    public boolean starred;
    public Object result;
    public int label;

    public SetStarredInDeviceContinuation(ContactsRepository contactsRepository, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = contactsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Resumes setStarred (which hands on to setStarredInDevice) with the saved phone and flag.
        this.label |= Integer.MIN_VALUE;
        return this.repository.setStarred(this.phone, this.starred, this);
    }
}
