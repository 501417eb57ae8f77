package z3;

/** Stand-in for R8's name of the CoroutineExceptionHandler companion: e is its context key. */
public final class r_2 {
    public static final kotlinx.coroutines.CoroutineExceptionHandler.Key e = kotlinx.coroutines.CoroutineExceptionHandler.Key;

    private r_2() {
    }
}
