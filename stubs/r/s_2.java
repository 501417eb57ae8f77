// Stands in for R8's holder of Compose foundation's columnMeasurePolicy: a(arrangement,
// alignment, composer, changed) (also layout.ColumnPolicies).
package r;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.LayoutsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

public final class s_2 {
    private s_2() {
    }

    public static t_2 a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return (t_2) LayoutsKt.columnMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
