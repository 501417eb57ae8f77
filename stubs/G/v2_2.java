// Stands in for R8's holder of material3's LocalTypography (a).
package G;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class v2_2 {
    private v2_2() {
    }

    public static final ProvidableCompositionLocal<Typography> a =
            androidx.compose.material3.TypographyKt.getLocalTypography();
}
