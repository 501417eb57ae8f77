// Stands in for R8's name of androidx.compose.ui.graphics.vector.ImageVector.Builder (also
// vector.VectorBuilder): the constructor takes the $default shape (…, mask), a(builder, nodes,
// fill) is addPath$default, b() build.
package i0;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.List;

public class e_2 extends ImageVector.Builder {
    public e_2(String name, float defaultWidth, float defaultHeight, float viewportWidth, float viewportHeight,
            long tintColor, int tintBlendMode, boolean autoMirror, int mask) {
        super(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight,
                (mask & 32) != 0 ? 16L : tintColor, (mask & 64) != 0 ? 5 : tintBlendMode, autoMirror, mask);
    }

    @SuppressWarnings("unchecked")
    public static void a(e_2 builder, List<?> nodes, Brush fill) {
        builder.addPath((List<? extends PathNode>) nodes, H_2.a, "", fill, 1f, null, 1f, 0f, 0, 0, 4f);
    }

    /** Also addPath(builder, nodes, fill) under the invented name VectorBuilder. */
    public static void addPath(e_2 builder, List<?> nodes, Brush fill) {
        a(builder, nodes, fill);
    }

    public final ImageVector b() {
        return build();
    }
}
