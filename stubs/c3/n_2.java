package c3;

import java.util.Comparator;
import java.util.List;
import java.util.Set;
import kotlin.collections.CollectionsKt;

/** Stand-in for R8's name of kotlin.collections.CollectionsKt (the members the code calls); hands on to the real ones. */
public final class n_2 {
    private n_2() {
    }

    /** toMutableSet */
    public static <T> Set<T> q0(Iterable<? extends T> items) {
        return CollectionsKt.toMutableSet(items);
    }

    /** toSet */
    public static <T> Set<T> r0(Iterable<? extends T> items) {
        return CollectionsKt.toSet(items);
    }

    /** toList */
    public static <T> List<T> n0(Iterable<? extends T> items) {
        return CollectionsKt.toList(items);
    }

    /** sortedWith */
    public static <T> List<T> j0(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }
}
