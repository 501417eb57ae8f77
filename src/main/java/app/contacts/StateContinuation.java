/*
 * Continuation for ContactsSearchCollector.searchContacts. Its invokeSuspend records the incoming
 * result, sets the sign bit of label, and calls searchContacts again with null and itself so that
 * the search resumes.
 */
package app.contacts;

import C3.MutableStateFlow;
import f3.Continuation;
import h3.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public MutableStateFlow L$0;
    public Object result;
    public int label;
    public final ContactsSearchCollector this$0;

    public StateContinuation(ContactsSearchCollector contactsSearchCollector, Continuation continuation) {
        super(continuation);
        this.this$0 = contactsSearchCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.searchContacts(null, this);
    }
}
