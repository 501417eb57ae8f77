// Stands in for androidx.compose.runtime.MutableState under the invented name runtime.MutableState;
// mutableStateOf's states implement it.
package runtime;

public interface MutableState<T> extends androidx.compose.runtime.MutableState<T> {
}
