package H0;

/** Stand-in for R8's name of androidx.collection.LruCache, handing on to android.util.LruCache: a get, b put, c remove. */
public final class b_2 extends android.util.LruCache<Object, Object> {
    public b_2(int maxSize) {
        super(maxSize);
    }

    public Object a(Object key) {
        return get(key);
    }

    public Object b(Object key, Object value) {
        return put(key, value);
    }

    public Object c(Object key) {
        return remove(key);
    }
}
