// Stands in for R8's holder of material3's LocalColorScheme (a).
package G;

import androidx.compose.material3.ColorScheme;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class O_2 {
    private O_2() {
    }

    public static final ProvidableCompositionLocal<ColorScheme> a =
            androidx.compose.material3.ColorSchemeKt.getLocalColorScheme();
}
