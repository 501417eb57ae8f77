package f3;

/** Stand-in for R8's name of kotlin.coroutines.CoroutineContext.Key. */
public interface h_2<E extends kotlin.coroutines.CoroutineContext.Element> extends kotlin.coroutines.CoroutineContext.Key<E> {
}
