/*
 * Suspension frame for ContactBlockRepository.replaceDuplicateEntries. It keeps an iterator, the
 * current BlockEntry, a number and a repository reference across suspensions, and re-enters the
 * call with this frame when resumed.
 */
package app.blocking;

import java.util.Iterator;

import app.blocking.BlockEntry;

public final class ReplaceDuplicateEntriesContinuation extends internal.ContinuationImpl {
    public BlockEntry entry;
    public Iterator iterator;
    public String number;
    public final ContactBlockRepository repository;
    public ContactBlockRepository repo;
    public Object result;
    public int label;

    public ReplaceDuplicateEntriesContinuation(ContactBlockRepository contactBlockRepository, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = contactBlockRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The explicit argument is null, so the resumed call works from the state stored in this
        // frame.
        return this.repository.replaceDuplicateEntries(null, this);
    }
}
