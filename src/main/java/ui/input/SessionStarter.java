/*
 * Coroutine body that replaces the session job held in a SessionHolder. It takes the previous job
 * out of sessionRef and launches a SessionRunner that receives that job, in the scope passed to
 * create. It then tries to publish the new job, returning true when it is stored and false when
 * another job got there first.
 */
package ui.input;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import internal.SuspendLambda;

import functions.Function2;

import async.CoroutineLauncher;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

import java.util.concurrent.atomic.AtomicReference;

public final class SessionStarter extends SuspendLambda implements Function2 {
    public final SessionHolder holder;
    public Object result;
    public SessionStarter(SessionHolder sessionHolder, Continuation continuation) {
        super(2, continuation);
        this.holder = sessionHolder;
    }
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        CoroutineScope coroutineScope2 = (CoroutineScope) coroutineScope;
        return ((SessionStarter) create((Continuation) continuation, coroutineScope2)).invokeSuspend(Unit.INSTANCE);
    }
    @Override
    public final Continuation create(Continuation continuation, Object coroutineScope) {
        SessionStarter sessionStarter = new SessionStarter(this.holder, continuation);
        // The scope is kept in result so invokeSuspend can read it back.
        sessionStarter.result = coroutineScope;
        return sessionStarter;
    }
    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.result;
        SessionHolder sessionHolder = this.holder;
        // getAndSet(null) leaves the slot empty, so the new job can be installed below.
        Job sessionJob = (Job) sessionHolder.sessionRef.getAndSet(null);
        Job sessionJob2 = sessionJob;
        Job jobBuildJob = CoroutineLauncher.launch(coroutineScope, null, null, new SessionRunner(sessionJob2, sessionHolder, null), 3);
        AtomicReference atomicReference = sessionHolder.sessionRef;
        Job job = jobBuildJob;
        // Store the new job unless another one was stored in the meantime
        do {
            // The loop retries only while the slot reads null again after a failed swap. A
            // non-null value means a competing job won, which gives false.
            if (atomicReference.compareAndSet(null, job)) {
                return Boolean.valueOf(true);
            }
        } while (atomicReference.get() == null);
        return Boolean.valueOf(false);
    }
}
