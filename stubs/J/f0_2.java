// Stands in for R8's name of androidx.compose.runtime.MutableIntState; e() is getIntValue().
package J;

public interface f0_2 extends androidx.compose.runtime.MutableIntState {
    default int e() {
        return getIntValue();
    }
}
