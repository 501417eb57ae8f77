// Stands in for R8's holder of Compose foundation's maybeCachedBoxMeasurePolicy: e(alignment,
// propagateMinConstraints) (also layout.BoxPolicies.measurePolicy).
package r;

import androidx.compose.foundation.layout.LayoutsKt;
import androidx.compose.ui.Alignment;

public final class o_2 {
    private o_2() {
    }

    public static s0.F_2 e(Alignment alignment, boolean propagateMinConstraints) {
        return (s0.F_2) LayoutsKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }
}
