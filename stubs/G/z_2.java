// Stands in for R8's name of material3's TopAppBar (b: the compiled form, 10 arguments).
package G;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class z_2 {
    private z_2() {
    }

    public static void b(Object title, Modifier modifier, Object navigationIcon, Object actions, float expandedHeight,
            Object windowInsets, Object colors, Composer composer, int changed, int mask) {
        androidx.compose.material3.ScaffoldKt.TopAppBar(title, modifier, navigationIcon, actions, expandedHeight,
                windowInsets, colors, composer, changed, mask);
    }
}
