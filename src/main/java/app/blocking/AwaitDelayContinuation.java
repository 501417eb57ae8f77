/*
 * Holds the state of a suspended SmsObserverRegistrar.awaitDelay call: the producer scope, the
 * value it resumes with, and its label.
 */
package app.blocking;

import kotlinx.coroutines.channels.ProducerScope;

import coroutines.Continuation;

public final class AwaitDelayContinuation extends internal.ContinuationImpl {
    public ProducerScope scope;
    public Object result;
    public int label;

    public AwaitDelayContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this frame as resumed before awaitDelay receives it, and the other
        // bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        return SmsObserverRegistrar.awaitDelay(null, null, 0L, this);
    }
}
