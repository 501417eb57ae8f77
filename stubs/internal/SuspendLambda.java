package internal;

import kotlin.coroutines.Continuation;

/**
 * Invented name for kotlin.coroutines.jvm.internal.SuspendLambda. Subclasses declare create with the
 * completion first, create(completion, value); the real create(value, completion) hands on to it.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Continuation completion, Object value);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) create((Continuation) completion, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Continuation<?> completion) {
        // Kotlin's base throws here; this calls create with null.
        return (Continuation<kotlin.Unit>) create((Continuation) completion, (Object) null);
    }
}
