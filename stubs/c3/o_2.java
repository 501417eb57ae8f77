package c3;

import java.util.List;

/** Stand-in for R8's name of kotlin.collections.CollectionsKt: G is listOf(vararg), I is throwIndexOverflow. */
public final class o_2 {
    private o_2() {
    }

    @SafeVarargs
    public static <T> List<T> G(T... elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static void I() {
        kotlin.collections.CollectionsKt.throwIndexOverflow();
    }
}
