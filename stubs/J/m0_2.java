// Stands in for R8's name of androidx.compose.runtime.CompositionLocalMap; the runtime's maps implement it.
package J;

public interface m0_2 extends androidx.compose.runtime.CompositionLocalMap {
}
