/*
 * Suspension frame for ContactsRepository.loadMyProfile. It stores the value it resumes with,
 * marks its label, and re-enters loadMyProfile on its repository.
 */
package app.blocking;

import core.Result;

import intrinsics.CoroutineSingletons;

public final class LoadMyProfileContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final ContactsRepository repository;

    public LoadMyProfileContinuation(ContactsRepository contactsRepository, internal.ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = contactsRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object myProfile = this.repository.loadMyProfile(this);
        // The suspended marker is returned unchanged. Any finished value is wrapped in a Result.
        return myProfile == CoroutineSingletons.COROUTINE_SUSPENDED ? myProfile : new Result(myProfile);
    }
}
