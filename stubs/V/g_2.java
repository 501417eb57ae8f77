// Stands in for R8's name of androidx.compose.ui.Alignment.Horizontal: every horizontal alignment
// of the stand-in (Alignment.Start …) implements it.
package V;

public interface g_2 extends androidx.compose.ui.Alignment.Horizontal {
}
