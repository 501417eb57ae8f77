// Stands in for R8's name of androidx.compose.ui.graphics.SolidColor (also graphics.SolidColor,
// graphics.SolidBrush, graphics.SolidFill): a brush of one colour, a packed Compose colour.
package c0;

public class S_2 extends androidx.compose.ui.graphics.Brush {
    public final long a;

    public S_2(long color) {
        this.a = color;
    }

    public final long getColor() {
        return a;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof S_2 && ((S_2) other).a == a;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(a);
    }

    @Override
    public String toString() {
        return "SolidColor(value=" + u_2.i(a) + ")";
    }
}
