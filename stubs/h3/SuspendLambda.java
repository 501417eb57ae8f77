package h3;

/** Invented name for kotlin.coroutines.jvm.internal.SuspendLambda; subclasses use the real member names. */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }
}
