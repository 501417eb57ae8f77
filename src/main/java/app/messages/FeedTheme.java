/*
 * Holds fixed layout sizes, a column count of 8, and two six-entry color lists for light and dark
 * palettes, all set once in the static initializer. The tint getters choose between two colors by
 * calling isDarkTheme, which reads a value from the composer. Each getter opens with composer.T
 * under its own integer key and closes with composer.p(false) before returning. None of them reads
 * its changed parameter.
 */
package app.messages;

import java.util.List;

public abstract class FeedTheme {
    public static final float avatarSize;
    public static final float buttonSize;
    public static final int columns;
    public static final float iconSize;
    public static final List darkColors;
    public static final float panelWidth;
    public static final float spacerSize;
    public static final List lightColors;

    static {
        avatarSize = 52;
        buttonSize = 36;
        iconSize = 40;
        panelWidth = 280;
        spacerSize = 24;
        c0.u_2[] colorArr = new c0.u_2[6];
        long color1 = c0.K_2.d(4279923688L);
        colorArr[0] = new c0.u_2(color1);
        long color2 = c0.K_2.d(4279795768L);
        colorArr[1] = new c0.u_2(color2);
        long color3 = c0.K_2.d(4287837414L);
        colorArr[2] = new c0.u_2(color3);
        long color4 = c0.K_2.d(4291827844L);
        colorArr[3] = new c0.u_2(color4);
        long color5 = c0.K_2.d(4278221699L);
        colorArr[4] = new c0.u_2(color5);
        long color6 = c0.K_2.d(4293559808L);
        colorArr[5] = new c0.u_2(color6);
        lightColors = c3.o_2.G(colorArr);
        // The dark list has the same size as the light one. Several entries of both lists reappear
        // as the two branches of the tint getters below, always at the same index in each list.
        c0.u_2[] colorArr2 = new c0.u_2[6];
        long color7 = c0.K_2.d(4287280376L);
        colorArr2[0] = new c0.u_2(color7);
        long color8 = c0.K_2.d(4286695829L);
        colorArr2[1] = new c0.u_2(color8);
        long color9 = c0.K_2.d(4291136249L);
        colorArr2[2] = new c0.u_2(color9);
        long color10 = c0.K_2.d(4294217649L);
        colorArr2[3] = new c0.u_2(color10);
        long color11 = c0.K_2.d(4286110188L);
        colorArr2[4] = new c0.u_2(color11);
        long color12 = c0.K_2.d(4294825571L);
        colorArr2[5] = new c0.u_2(color12);
        darkColors = c3.o_2.G(colorArr2);
        columns = 8;
    }

    // A background with luminance below one half counts as a dark theme
    public static boolean isDarkTheme(J.p_2 composer) {
        composer.T(-110962401);
        // Reads the value at G.O_2.a from the composer, casts it to G.M_2 and passes its n_3 field
        // to c0.K_2.x. The result must be strictly below 0.5, so exactly 0.5 counts as light.
        boolean it = c0.K_2.x(((G.M_2) composer.k(G.O_2.a)).n_3) < 0.5F;
        composer.p(false);
        return it;
    }

    public static long getAccentTint(int changed, J.p_2 composer) {
        composer.T(-1401343759);
        // Returns the index 1 entry of the dark list for a dark theme and of the light list
        // otherwise.
        long color = isDarkTheme(composer) ? c0.K_2.d(4286695829L) : c0.K_2.d(4279795768L);
        composer.p(false);
        return color;
    }

    public static long getStrongTint(int changed, J.p_2 composer) {
        composer.T(1658842602);
        // Uses the index 5 entries of the two palettes, dark first.
        long color = isDarkTheme(composer) ? c0.K_2.d(4294825571L) : c0.K_2.d(4293559808L);
        composer.p(false);
        return color;
    }

    public static long getMutedTint(int changed, J.p_2 composer) {
        composer.T(-1546188855);
        // Neither color here appears in the palette lists.
        long color = isDarkTheme(composer) ? c0.K_2.d(4289769648L) : c0.K_2.d(4284441448L);
        composer.p(false);
        return color;
    }

    public static long getSurfaceTint(int changed, J.p_2 composer) {
        composer.T(-1283083253);
        // Uses the index 0 entries of the two palettes, dark first.
        long color = isDarkTheme(composer) ? c0.K_2.d(4287280376L) : c0.K_2.d(4279923688L);
        composer.p(false);
        return color;
    }

    public static long getBorderTint(int changed, J.p_2 composer) {
        composer.T(278052911);
        long color = isDarkTheme(composer) ? c0.K_2.d(4279440148L) : c0.K_2.d(4294967295L);
        composer.p(false);
        return color;
    }

    public static long getHighlightTint(int changed, J.p_2 composer) {
        composer.T(1285577269);
        // Returns exactly the same pair as getAccentTint, but under a different composer key.
        long color = isDarkTheme(composer) ? c0.K_2.d(4286695829L) : c0.K_2.d(4279795768L);
        composer.p(false);
        return color;
    }
}
