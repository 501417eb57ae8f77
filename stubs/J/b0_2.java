// Stands in for R8's name of androidx.compose.runtime.MutableState (also runtime.MutableState,
// runtime.MutableValue, app.runtime.ValueState): mutableStateOf makes these.
package J;

public interface b0_2 extends runtime.MutableState<Object>, X0_2 {
}
