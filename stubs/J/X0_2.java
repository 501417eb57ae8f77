// Stands in for R8's name of androidx.compose.runtime.State (also runtime.ObservableValue,
// runtime.ComposeState). Every state the runtime makes implements it.
package J;

public interface X0_2 extends androidx.compose.runtime.State<Object> {
}
