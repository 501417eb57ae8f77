package internal;

/** Invented name for kotlin.coroutines.jvm.internal.ContinuationImpl; subclasses use the real member names. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
