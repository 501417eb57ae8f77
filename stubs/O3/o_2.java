// Stands in for R8's name of androidx.compose.ui.graphics.vector.PathBuilder (also path.PathRecorder):
// a is the node list; m moveTo, k lineTo, h curveToRelative, r verticalLineToRelative, l
// lineToRelative, j horizontalLineTo, f close. The int argument is the $default mask R8 kept.
package O3;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import java.util.ArrayList;

public class o_2 extends PathBuilder {
    public final ArrayList<PathNode> a = getNodeList();

    public o_2(int mask) {
    }

    public final void m(float x, float y) {
        moveTo(x, y);
    }

    public final void k(float x, float y) {
        lineTo(x, y);
    }

    public final void h(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3);
    }

    public final void r(float dy) {
        verticalLineToRelative(dy);
    }

    public final void l(float dx, float dy) {
        lineToRelative(dx, dy);
    }

    public final void j(float x) {
        horizontalLineTo(x);
    }

    public final void f() {
        close();
    }
}
