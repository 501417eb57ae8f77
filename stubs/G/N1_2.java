// Stands in for R8's name of material3's CircularProgressIndicator (a: the compiled form).
package G;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class N1_2 {
    private N1_2() {
    }

    public static void a(Modifier modifier, long color, float strokeWidth, long trackColor, int strokeCap,
            Composer composer, int changed, int mask) {
        androidx.compose.material3.IndicatorsKt.CircularProgressIndicator(modifier, color, strokeWidth, trackColor,
                strokeCap, composer, changed, mask);
    }
}
