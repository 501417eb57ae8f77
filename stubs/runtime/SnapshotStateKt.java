// Stands in for the facade of Compose runtime's SnapshotState.kt under the invented package runtime.
package runtime;

import androidx.compose.runtime.SnapshotMutationPolicy;

public final class SnapshotStateKt {
    private SnapshotStateKt() {
    }

    @SuppressWarnings("unchecked")
    public static MutableState<Object> mutableStateOf(Object value, SnapshotMutationPolicy<Object> policy) {
        return (MutableState<Object>) androidx.compose.runtime.SnapshotStateKt.mutableStateOf(value, policy);
    }

    public static MutableFloatState mutableFloatStateOf(float value) {
        return (MutableFloatState) androidx.compose.runtime.SnapshotStateKt.mutableFloatStateOf(value);
    }
}
