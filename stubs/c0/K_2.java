// Stands in for R8's holder of Compose UI graphics helpers (ColorKt, RectangleShapeKt): d(argb)
// is Color(argb) packed, x(color) luminance, a RectangleShape, C(rect) toAndroidRect.
package c0;

import androidx.compose.ui.graphics.RectangleShape;
import androidx.compose.ui.graphics.Shape;

public final class K_2 {
    private K_2() {
    }

    public static final Shape a = RectangleShape.INSTANCE;

    public static long d(long argb) {
        return (argb & 0xFFFFFFFFL) << 32;
    }

    /** Relative luminance of an sRGB colour (0 black … 1 white). */
    public static float x(long color) {
        // Always reads sRGB ARGB bits; Compose decodes colours of other colour spaces.
        int argb = (int) (color >>> 32);
        double r = linear(((argb >> 16) & 0xFF) / 255.0);
        double g = linear(((argb >> 8) & 0xFF) / 255.0);
        double b = linear((argb & 0xFF) / 255.0);
        return (float) (0.2126 * r + 0.7152 * g + 0.0722 * b);
    }

    private static double linear(double c) {
        return c <= 0.04045 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4);
    }

    public static android.graphics.Rect C(androidx.compose.ui.geometry.Rect rect) {
        return new android.graphics.Rect((int) rect.getLeft(), (int) rect.getTop(), (int) rect.getRight(), (int) rect.getBottom());
    }
}
