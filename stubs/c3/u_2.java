package c3;

import java.util.Iterator;

/** Stand-in for R8's merged stdlib lambda class; kind 1 is Iterator.asSequence() (a sequence over the iterator). */
public final class u_2 implements kotlin.sequences.Sequence<Object> {
    private final Object source;
    private final int kind;

    public u_2(Object source, int kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Iterator<Object> iterator() {
        // Returns the same iterator every time and ignores kind; Kotlin's asSequence throws on a
        // second iteration.
        return (Iterator<Object>) source;
    }
}
