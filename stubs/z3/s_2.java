package z3;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for R8's name of kotlinx.coroutines.CoroutineExceptionHandler: G is handleException. */
public interface s_2 extends kotlinx.coroutines.CoroutineExceptionHandler {
    void G(CoroutineContext context, Throwable exception);

    @Override
    default void handleException(CoroutineContext context, Throwable exception) {
        G(context, exception);
    }
}
