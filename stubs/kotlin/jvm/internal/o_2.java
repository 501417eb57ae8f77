package kotlin.jvm.internal;

/** Stand-in for R8's name of kotlin.jvm.internal.FunctionReferenceImpl, with both constructor orders the code uses. */
public class o_2 extends FunctionReferenceImpl {
    public o_2(int arity, int flags, Class<?> owner, Object receiver, String name, String signature) {
        super(arity, receiver, owner, name, signature, flags);
    }

    public o_2(int arity, Class<?> owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
