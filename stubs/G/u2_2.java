// Stands in for R8's name of material3's Typography (also the invented material.ThemeTypography
// and material.MaterialTheme, see stubs/material): its fifteen styles under R8's letters, which
// follow Typography's field order, and the invented names. Every typography is an
// androidx.compose.material3.Typography, which extends this class.
package G;

import D0.L_2;

public abstract class u2_2 {
    public final L_2 a, b, c, d, e, f, g, h, i, j, k, l, m, n, o;

    protected u2_2(L_2 displayLarge, L_2 displayMedium, L_2 displaySmall, L_2 headlineLarge, L_2 headlineMedium,
            L_2 headlineSmall, L_2 titleLarge, L_2 titleMedium, L_2 titleSmall, L_2 bodyLarge, L_2 bodyMedium,
            L_2 bodySmall, L_2 labelLarge, L_2 labelMedium, L_2 labelSmall) {
        this.a = displayLarge;
        this.b = displayMedium;
        this.c = displaySmall;
        this.d = headlineLarge;
        this.e = headlineMedium;
        this.f = headlineSmall;
        this.g = titleLarge;
        this.h = titleMedium;
        this.i = titleSmall;
        this.j = bodyLarge;
        this.k = bodyMedium;
        this.l = bodySmall;
        this.m = labelLarge;
        this.n = labelMedium;
        this.o = labelSmall;
    }

    // The invented names (material.ThemeTypography).

    /** headlineSmall */
    public final L_2 getHeadline() { return f; }

    /** titleMedium */
    public final L_2 getTitle() { return h; }

    /** bodyMedium */
    public final L_2 getBody() { return k; }

    /** labelLarge */
    public final L_2 getLabel() { return m; }
}
