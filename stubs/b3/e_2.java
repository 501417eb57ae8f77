package b3;

/** Stand-in for R8's name of kotlin.Function. */
public interface e_2<R> extends kotlin.Function<R> {
}
