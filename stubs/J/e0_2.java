// Stands in for R8's name of androidx.compose.runtime.MutableFloatState: mutableFloatStateOf makes these.
package J;

public interface e0_2 extends androidx.compose.runtime.MutableFloatState {
}
