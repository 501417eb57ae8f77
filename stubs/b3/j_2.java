package b3;

/**
 * Stand-in for R8's name of kotlin.Pair (final, so not extended): e is the first value, f the second.
 * The invented name {@link Pair} extends it, so a pair made under either name serves both.
 */
public class j_2 {
    /**
     * No equals, hashCode or toString here, unlike kotlin.Pair, which compares both values.
     */
    public final Object e;
    public final Object f;

    public j_2(Object first, Object second) {
        this.e = first;
        this.f = second;
    }

    public kotlin.Pair<Object, Object> toPair() {
        return new kotlin.Pair<>(e, f);
    }
}
