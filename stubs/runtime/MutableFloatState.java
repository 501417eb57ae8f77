// Stands in for androidx.compose.runtime.MutableFloatState under the invented name
// runtime.MutableFloatState; mutableFloatStateOf's states implement it.
package runtime;

public interface MutableFloatState extends androidx.compose.runtime.MutableFloatState {
}
