// Stands in for R8's name of androidx.compose.runtime.ProvidableCompositionLocal, which implements it.
package J;

public interface Y0_2 {
}
