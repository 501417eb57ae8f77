package b3;

/** Stand-in for R8's name of the kotlin.Result helpers; hands on to the real ones. */
public final class a_2 {
    private a_2() {
    }

    /** throwOnFailure: rethrows the exception held by a failed Result value. */
    public static void e(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
