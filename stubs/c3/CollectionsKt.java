package c3;

import java.util.Comparator;
import java.util.List;
import java.util.Set;

/** Invented name for kotlin.collections.CollectionsKt (T first, k0 take, r0 toSet, sortedWith); hands on to the real ones. */
public final class CollectionsKt {
    private CollectionsKt() {
    }

    public static <T> T T(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static <T> List<T> k0(int count, Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.take(items, count);
    }

    public static <T> Set<T> r0(Iterable<? extends T> items) {
        return kotlin.collections.CollectionsKt.toSet(items);
    }

    public static <T> List<T> sortedWith(Iterable<? extends T> items, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.sortedWith(items, comparator);
    }
}
