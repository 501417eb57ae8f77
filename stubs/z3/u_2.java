package z3;

/** Stand-in for R8's name of kotlinx.coroutines.CoroutineScope. */
public interface u_2 extends kotlinx.coroutines.CoroutineScope {
}
