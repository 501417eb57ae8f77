package c3;

import java.util.List;

/** Stand-in for R8's name of kotlin.collections.EmptyList: e is the real empty list. */
public final class w_2 {
    public static final List e = kotlin.collections.CollectionsKt.emptyList();

    private w_2() {
    }
}
