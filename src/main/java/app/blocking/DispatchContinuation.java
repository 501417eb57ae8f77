/*
 * Holds the state of a suspended DispatchHandler.emit call: the handler, the value it resumes
 * with, and its label. On resume it calls emit again on that same handler, passing itself as the
 * continuation.
 */
package app.blocking;

import coroutines.Continuation;

import dispatch.DispatchHandler;

public final class DispatchContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchHandler handler;

    public DispatchContinuation(DispatchHandler dispatchHandler, Continuation continuation) {
        super(continuation);
        this.handler = dispatchHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.handler.emit(null, this);
    }
}
