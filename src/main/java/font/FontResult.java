package font;

/**
 * Pairs a loaded value with a cached flag; TypefaceLoader returns a stored result at once only
 * when that flag is true.
 */
public final class FontResult implements J.X0_2 {

    public final Object value;
    public final boolean cached;

    public FontResult(Object value, boolean cached) {
        this.value = value;
        this.cached = cached;
    }

    @Override
    public final Object getValue() {
        return value;
    }
}
