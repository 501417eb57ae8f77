/*
 * Suspension frame for DispatchHandler.emit, with the same fields as DispatchContinuation. On
 * resume it marks its label as resumed and re-enters emit on the handler it was built with.
 */
package app.blocking;

import coroutines.Continuation;

import dispatch.DispatchHandler;

public final class DispatchHandlerContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final DispatchHandler handler;

    public DispatchHandlerContinuation(DispatchHandler dispatchHandler, Continuation continuation) {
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
