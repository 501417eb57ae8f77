// Stands in for R8's holder of Compose UI's vector defaults: a is DefaultFillType (PathFillType.NonZero).
package i0;

public final class H_2 {
    private H_2() {
    }

    public static final int a = androidx.compose.ui.graphics.vector.ImageVector.DefaultFillType;
}
