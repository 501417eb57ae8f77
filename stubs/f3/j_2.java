package f3;

/** Stand-in for R8's name of kotlin.coroutines.EmptyCoroutineContext; {@link #e} is the real empty context. */
public final class j_2 {
    public static final kotlin.coroutines.EmptyCoroutineContext e = kotlin.coroutines.EmptyCoroutineContext.INSTANCE;

    private j_2() {
    }
}
