// Stands in for R8's name of material3's ColorScheme (also material.ContentColor and
// material.ThemeColors, see stubs/material): colours as packed longs, under R8's letters (they
// follow ColorScheme's field order) and the invented names. Every colour scheme is an
// androidx.compose.material3.ColorScheme, which extends this class, so one object serves all names.
package G;

/**
 * Holds nine of ColorScheme's colours; others, such as secondary or surface, are not here.
 */
public abstract class M_2 {
    /** primary */
    public final long a;
    /** background */
    public final long n_3;
    /** onBackground */
    public final long o;
    /** onSurface */
    public final long q;
    /** surfaceVariant */
    public final long r;
    /** onSurfaceVariant */
    public final long s;
    /** error */
    public final long w;
    /** outline */
    public final long A;
    /** outlineVariant */
    public final long B;

    protected M_2(long primary, long background, long onBackground, long onSurface, long surfaceVariant,
            long onSurfaceVariant, long error, long outline, long outlineVariant) {
        this.a = primary;
        this.n_3 = background;
        this.o = onBackground;
        this.q = onSurface;
        this.r = surfaceVariant;
        this.s = onSurfaceVariant;
        this.w = error;
        this.A = outline;
        this.B = outlineVariant;
    }

    // The invented names (material.ContentColor, material.ThemeColors).

    public final long getPrimary() { return a; }

    public final long getBackground() { return n_3; }

    public final long getOnSurface() { return q; }

    public final long getSurfaceVariant() { return r; }

    public final long getOnSurfaceVariant() { return s; }

    public final long getError() { return w; }

    /** Secondary text: onSurfaceVariant. */
    public final long getSecondaryText() { return s; }

    /** Content colour of cards: onSurface. */
    public final long getCardColor() { return q; }

    /** Dividers: outlineVariant. */
    public final long getDivider() { return B; }
}
