// Stands in for R8's holder of Compose foundation's rowMeasurePolicy: a(arrangement, alignment,
// composer, changed) (also layout.RowPolicies).
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class P_2 {
    private P_2() {
    }

    public static s0.F_2 a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return (s0.F_2) LayoutsKt.rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
