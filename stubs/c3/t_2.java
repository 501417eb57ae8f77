package c3;

import java.util.Collection;

/** Stand-in for R8's name of kotlin.collections.CollectionsKt: L is addAll. */
public final class t_2 {
    private t_2() {
    }

    public static <T> boolean L(Collection<? super T> target, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.addAll(target, elements);
    }
}
