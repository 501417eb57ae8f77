package f3;

/** Stand-in for R8's name of kotlin.coroutines.CoroutineContext. */
public interface i_2 extends kotlin.coroutines.CoroutineContext {
}
