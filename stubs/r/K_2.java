// Stands in for R8's name of androidx.compose.foundation.layout.PaddingValues (also layout.Padding):
// every PaddingValues the stand-in makes implements it.
package r;

public interface K_2 extends androidx.compose.foundation.layout.PaddingValues {
}
