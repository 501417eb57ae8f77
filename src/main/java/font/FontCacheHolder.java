package font;

/**
 * Holds the one z.s_2 instance, built with 2, that every TypefaceLoader uses as its cache.
 */
public abstract class FontCacheHolder {
    public static final z.s_2 sharedCache = new z.s_2(2);

    static {
        new B1.f_2();
    }
}
