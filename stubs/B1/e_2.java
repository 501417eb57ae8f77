package B1;

import java.util.HashMap;

/** Stand-in for R8's merged name of Compose UI text's AsyncTypefaceCache (kind is R8's case number): results by key. */
public final class e_2 {
    public final int kind;
    /**
     * One unbounded map; Compose keeps an LRU cache plus a permanent map.
     */
    public final HashMap<Object, Object> results = new HashMap<>();

    public e_2(int kind) {
        this.kind = kind;
    }
}
