// Stands in for the invented holder runtime.ComposerKey: structuralEqualityPolicy().
package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class ComposerKey {
    public static final SnapshotMutationPolicy<Object> structuralEqualityPolicy =
            androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy();

    private ComposerKey() {
    }
}
