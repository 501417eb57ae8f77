// Stands in for R8's name of androidx.compose.ui.graphics.Color (the boxed value class, a packed
// colour in a) and its companion constants and helpers: b Black, c White, b(alpha, color) copy
// with that alpha, c(a, b) equals, i(color) toString.
package c0;

public final class u_2 {
    public static final long b = K_2.d(0xFF000000L);
    public static final long c = K_2.d(0xFFFFFFFFL);

    public final long a;

    public u_2(long value) {
        this.a = value;
    }

    public static long b(float alpha, long color) {
        int argb = (int) (color >>> 32);
        int a = Math.round(Math.max(0f, Math.min(1f, alpha)) * 255f);
        return K_2.d(((long) a << 24) | (argb & 0xFFFFFFL));
    }

    public static boolean c(long a, long b) {
        return a == b;
    }

    /**
     * Hex ARGB here; Compose's Color prints its float components and colour space name.
     */
    public static String i(long color) {
        return color == 16L ? "Color.Unspecified" : String.format("Color(#%08X)", (int) (color >>> 32));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof u_2 && ((u_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return i(a);
    }
}
