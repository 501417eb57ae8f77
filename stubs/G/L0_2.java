// Stands in for R8's name of material3's Icon: b(imageVector, contentDescription, modifier, tint,
// composer, changed, default) is its compiled form.
package G;

import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

public final class L0_2 {
    private L0_2() {
    }

    public static void b(i0.g_2 imageVector, String contentDescription, Modifier modifier, long tint, Composer composer,
            int changed, int mask) {
        IconKt.Icon((ImageVector) imageVector, contentDescription, modifier, tint, composer, changed, mask);
    }
}
