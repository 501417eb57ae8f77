// Stands in for androidx.compose.runtime.MutableState under the name J.MutableState (same as J.b0_2);
// mutableStateOf's states implement it.
package J;

public interface MutableState extends b0_2 {
}
