// Stands in for R8's name of androidx.compose.runtime.MutableLongState; e() is getLongValue().
package J;

public interface g0_2 extends androidx.compose.runtime.MutableLongState {
    default long e() {
        return getLongValue();
    }
}
