/*
 * Holds the state of a suspended CallLogObserverCoroutine.awaitAndEmit call: the producer scope,
 * the value it resumes with, and its label.
 */
package app.blocking;

import kotlinx.coroutines.channels.ProducerScope;

import coroutines.Continuation;

public final class AwaitAndEmitContinuation extends internal.ContinuationImpl {
    public ProducerScope scope;
    public Object result;
    public int label;

    public AwaitAndEmitContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set and the other bits of label are kept, so awaitAndEmit is
        // re-entered with this frame.
        this.label |= Integer.MIN_VALUE;
        return CallLogObserverCoroutine.awaitAndEmit(null, null, this);
    }
}
