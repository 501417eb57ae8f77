package app.blocking;

import coroutines.Continuation;

import flow.FlowWrapper;

/**
 * Resume frame for FlowWrapper.emit.
 */
public final class WrapperContinuation extends internal.ContinuationImpl {
    public Object result;
    public int label;
    public final FlowWrapper wrapper;

    public WrapperContinuation(FlowWrapper flowWrapper, Continuation continuation) {
        super(continuation);
        this.wrapper = flowWrapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells emit this is a resumption, so this frame is reused.
        this.label |= Integer.MIN_VALUE;
        return this.wrapper.emit(null, this);
    }
}
