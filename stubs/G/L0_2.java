// Stands in for R8's name of material3's Icon (b: the compiled form with the tint packed; also
// material.IconViews, material.IconComponent, app.ui.compose2.Icon).
package G;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class L0_2 {
    private L0_2() {
    }

    public static void b(Object icon, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int mask) {
        androidx.compose.material3.IconKt.Icon(icon, contentDescription, modifier, tint, composer, changed, mask);
    }
}
