package A3;

/** Stand-in for R8's name of kotlinx.coroutines.CoroutineDispatcher. */
public abstract class e_2 extends kotlinx.coroutines.CoroutineDispatcher {
}
