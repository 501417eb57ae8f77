// Stands in for R8's name of androidx.compose.ui.graphics.vector.ImageVector: its base here, so that
// every vector (made by either builder) is one, and Java code can type icons by this name.
package i0;

public abstract class g_2 {
}
