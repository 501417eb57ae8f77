package h3;

/** Stand-in for R8's name of kotlin.coroutines.jvm.internal.ContinuationImpl: {@link #q} is invokeSuspend. */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements f3.d_2 {
    public c_2(f3.d_2 completion) {
        super(completion);
    }

    public abstract Object q(Object result);

    @Override
    protected final Object invokeSuspend(Object result) {
        return q(result);
    }
}
