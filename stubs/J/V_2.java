// Stands in for R8's merged class holding the type of Composer.Empty and, as j,
// structuralEqualityPolicy() (also SentinelValue.STRUCTURAL_POLICY).
package J;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

public final class V_2 {
    public static final SnapshotMutationPolicy<Object> j = SnapshotStateKt.structuralEqualityPolicy();

    @Override
    public String toString() {
        return "Empty";
    }
}
