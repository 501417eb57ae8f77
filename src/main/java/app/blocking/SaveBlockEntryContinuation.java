/*
 * Suspension frame for ContactBlockRepository.saveBlockEntry. It keeps the entry and a repository
 * reference across the suspension and re-enters saveBlockEntry with itself when resumed.
 */
package app.blocking;

import app.blocking.BlockEntry;

public final class SaveBlockEntryContinuation extends internal.ContinuationImpl {
    public BlockEntry entry;
    public final ContactBlockRepository repository;
    public ContactBlockRepository repo;
    public Object result;
    public int label;

    public SaveBlockEntryContinuation(ContactBlockRepository contactBlockRepository, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = contactBlockRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.repository.saveBlockEntry(null, this);
    }
}
