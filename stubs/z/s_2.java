package z;

/**
 * Stand-in for R8's name of Compose UI text's TypefaceRequestCache (a merged class; kind is R8's
 * case number): b is its lock, c its LruCache of requests to results.
 */
public final class s_2 {
    public final int kind;
    public final B1.f_2 b = new B1.f_2();
    public final H0.b_2 c = new H0.b_2(16);

    public s_2(int kind) {
        this.kind = kind;
    }
}
