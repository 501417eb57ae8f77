// Stands in for R8's name of androidx.compose.ui.Alignment.Companion's constants (also
// ui.Alignments): q Start, r CenterHorizontally, o CenterVertically, n Top, e TopStart (a box's
// default), i Center.
package V;

import androidx.compose.ui.Alignment;

public final class b_2 {
    private b_2() {
    }

    public static final g_2 q = (g_2) Alignment.Companion.getStart();
    public static final g_2 r = (g_2) Alignment.Companion.getCenterHorizontally();
    public static final Alignment.Vertical o = Alignment.Companion.getCenterVertically();
    public static final Alignment.Vertical n = Alignment.Companion.getTop();
    public static final Alignment e = Alignment.Companion.getTopStart();
    public static final Alignment i = Alignment.Companion.getCenter();
}
