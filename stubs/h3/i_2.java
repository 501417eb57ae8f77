package h3;

import kotlin.coroutines.Continuation;

/**
 * Stand-in for R8's name of kotlin.coroutines.jvm.internal.SuspendLambda: {@link #o} is create(value, completion)
 * and {@link #q} is invokeSuspend.
 */
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements f3.d_2 {
    public i_2(int arity, f3.d_2 completion) {
        super(arity, completion);
    }

    /** Lambdas of more than one parameter (e.g. a combine transform) are not created this way. */
    public f3.d_2 o(f3.d_2 completion, Object value) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    public abstract Object q(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<kotlin.Unit>) (Object) o(f3.d_2.of(completion), value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Continuation<kotlin.Unit> create(Continuation<?> completion) {
        // Kotlin's base throws here; this stub calls o with null.
        return (Continuation<kotlin.Unit>) (Object) o(f3.d_2.of(completion), null);
    }

    @Override
    protected final Object invokeSuspend(Object result) {
        return q(result);
    }
}
