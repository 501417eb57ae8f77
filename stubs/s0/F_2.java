// Stands in for R8's name of androidx.compose.ui.layout.MeasurePolicy: the stand-in's column, row
// and box policies implement it.
package s0;

public interface F_2 extends androidx.compose.ui.layout.MeasurePolicy {
}
